/*
 * Base bean for design metadata records. Each persisted getter carries a SimplePropertyAttribute
 * that maps it to a column alias and a JDBC type, and id is the only primary key. getTableName and
 * getDataEntityTypeAttribute read a DataEntityTypeAttribute from the runtime class by reflection,
 * so the table name comes from whichever subclass is instantiated. lName is the only property
 * whose getter has no column annotation.
 */
package kd.bos.print.business.metedata.bean;

import java.io.Serializable;
import java.sql.Types;
import java.util.Date;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

public class AbstractDesignMetadata implements Serializable {
  private String id;
  private String masterid;
  private String number;
  private String name;
  /**
   * creator and modifier are user ids stored as BIGINT. Being primitives, they read as 0 until
   * they are set.
   */
  private long creator;
  private long modifier;
  /**
   * Both timestamps map to Types.DATE columns.
   */
  private Date createtime;
  private Date modifytime;
  private String status;
  private String enable;
  private String version;
  // 多语言
  private ILocaleString lName;
  private String data;
  // 模板在模板库的版本号
  private long modifyVersion;
  // 业务类型
  private String bizType;
  // 服务商
  private String isv;

  public AbstractDesignMetadata() {}

  /**
   * id is the only property marked as primary key, and it is stored as a VARCHAR rather than a
   * number.
   */
  @SimplePropertyAttribute(isPrimaryKey = true, alias = "FID", dbType = Types.VARCHAR)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @SimplePropertyAttribute(alias = "FMASTERID", dbType = Types.VARCHAR)
  public String getMasterid() {
    return masterid;
  }

  public void setMasterid(String masterid) {
    this.masterid = masterid;
  }


  @SimplePropertyAttribute(alias = "FNUMBER", dbType = Types.VARCHAR)
  public String getNumber() {
    return number;
  }


  public void setNumber(String number) {
    this.number = number;
  }



  @SimplePropertyAttribute(alias = "FCREATORID", dbType = Types.BIGINT)
  public long getCreator() {
    return creator;
  }

  public void setCreator(long creator) {
    this.creator = creator;
  }

  @SimplePropertyAttribute(alias = "FMODIFIERID", dbType = Types.BIGINT)
  public long getModifier() {
    return modifier;
  }

  public void setModifier(long modifier) {
    this.modifier = modifier;
  }


  /**
   * The template content string maps to an NCLOB column, so it is not limited by VARCHAR length.
   */
  @SimplePropertyAttribute(alias = "FDATA", dbType = Types.NCLOB)
  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  /**
   * status and enable are CHAR columns carried as Strings, and no values are checked here.
   */
  @SimplePropertyAttribute(alias = "FSTATUS", dbType = Types.CHAR)
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  @SimplePropertyAttribute(alias = "FENABLE", dbType = Types.CHAR)
  public String getEnable() {
    return enable;
  }

  public void setEnable(String enable) {
    this.enable = enable;
  }

  @SimplePropertyAttribute(alias = "FVERSION", dbType = Types.VARCHAR)
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @SimplePropertyAttribute(alias = "FCREATETIME", dbType = Types.DATE)
  public Date getCreatetime() {
    return createtime;
  }

  public void setCreatetime(Date createtime) {
    this.createtime = createtime;
  }

  @SimplePropertyAttribute(alias = "FMODIFYTIME", dbType = Types.DATE)
  public Date getModifytime() {
    return modifytime;
  }

  public void setModifytime(Date modifytime) {
    this.modifytime = modifytime;
  }

  @SimplePropertyAttribute(alias = "FNAME", dbType = Types.VARCHAR)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Unlike the other getters, this one has no SimplePropertyAttribute, so lName gets no column
   * alias or type.
   */
  public ILocaleString getlName() {
    return lName;
  }

  public void setlName(ILocaleString lName) {
    this.lName = lName;
  }

  @SimplePropertyAttribute(alias = "FBIZTYPE", dbType = Types.CHAR)
  public String getBizType() {
    return bizType;
  }

  public void setBizType(String bizType) {
    this.bizType = bizType;
  }



  /**
   * The template-library version number is stored as BIGINT under the alias FMODIFY_V.
   */
  @SimplePropertyAttribute(alias = "FMODIFY_V", dbType = Types.BIGINT)
  public long getModifyVersion() {
    return modifyVersion;
  }

  public void setModifyVersion(long modifyVersion) {
    this.modifyVersion = modifyVersion;
  }

  public String getTableName() {
    // The runtime class must carry DataEntityTypeAttribute. Without it the annotation is null and
    // tableName() throws a NullPointerException.
    DataEntityTypeAttribute annotation = getDataEntityTypeAttribute();
    return annotation.tableName();
  }

  public DataEntityTypeAttribute getDataEntityTypeAttribute() {
    // Using getClass() reads the annotation of the concrete object's class, not of this base
    // class.
    DataEntityTypeAttribute annotation =
        this.getClass().getAnnotation(DataEntityTypeAttribute.class);
    return annotation;
  }
  @SimplePropertyAttribute(alias = "FISV", dbType = Types.VARCHAR)
  public String getIsv() {
    return isv;
  }

  public void setIsv(String isv) {
    this.isv = isv;
  }

}
