/*
 * JAXB bean for a print template, bound to the "prtdata" root element. Only the annotated fields
 * are bound: id, number, isv, bizType, modifyversion, data and the wrapped resources. The language
 * list is transient and stays outside the XML.
 */
package kd.bos.print.business.metedata.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "prtdata")
public class PrintTplMetaXml implements IPrintBaseXml {
  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "number")
  private String number;
  @XmlElement(name = "isv")
  private String isv;
  @XmlElement(name = "bizType")
  private String bizType;
  /**
   * A missing modifyversion element leaves this long at 0.
   */
  @XmlElement(name = "modifyversion")
  private long modifyVersion;
  @XmlElement(name = "data")
  private String data;
  /**
   * Resources nest as resource elements inside a single resources element.
   */
  @XmlElementWrapper(name="resources")
  @XmlElement(name = "resource")
  private List<TplResource> resources;
  /**
   * Starts empty and is never serialized. Callers fill it after unmarshalling or before use.
   */
  @XmlTransient
  private List<PrintMetaLangXml> metaLangList = new ArrayList<PrintMetaLangXml>(10);

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public List<TplResource> getResources() {
	return resources;
}

public void setResources(List<TplResource> resources) {
	this.resources = resources;
}

public String getId() {
	return id;
}


public void setId(String id) {
	this.id = id;
}


public String getNumber() {
	return number;
}


/**
 * The stored list is returned directly rather than as a copy, so changes made through it stay on
 * this object.
 */
public List<PrintMetaLangXml> getMetaLangList() {
	return metaLangList;
}


public void setMetaLangList(List<PrintMetaLangXml> metaLangList) {
	this.metaLangList = metaLangList;
}


public void setNumber(String number) {
	this.number = number;
}

public long getModifyVersion() {
	return modifyVersion;
}


public void setModifyVersion(long modifyVersion) {
	this.modifyVersion = modifyVersion;
}

public String getIsv() {
	return isv;
}

public void setIsv(String isv) {
	this.isv = isv;
}

public String getBizType() {
	return bizType;
}

public void setBizType(String bizType) {
	this.bizType = bizType;
}
}
