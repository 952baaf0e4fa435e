package kd.bos.print.business.metedata.bean;

import java.io.Serializable;
import java.sql.Types;

import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * Base bean for the per-language rows of design metadata: one row per template and language,
 * holding that language's name and texts. FID, the template id, selects a template's rows.
 */
public class AbstractDesignMetadataL implements Serializable {
  private String id;
  private String localeId;
  private String name;
  private String data;

  @SimplePropertyAttribute(isPrimaryKey = true, alias = "FID", dbType = Types.VARCHAR)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @SimplePropertyAttribute(alias = "FLOCALEID", dbType = Types.VARCHAR)
  public String getLocaleId() {
    return localeId;
  }

  public void setLocaleId(String localeId) {
    this.localeId = localeId;
  }

  @SimplePropertyAttribute(alias = "FNAME", dbType = Types.VARCHAR)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The language's texts, as the JSON of key to text.
   */
  @SimplePropertyAttribute(alias = "FDATA", dbType = Types.NCLOB)
  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }
}
