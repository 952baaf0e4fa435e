/*
 * JAXB bean for a library template, read and written as the "lbrdata" XML element.
 * XmlAccessType.NONE binds only the annotated fields, so the getters and setters play no part in
 * the XML shape. Besides the identifying fields and data, it carries group, paper direction and
 * picture size. metaLangList is transient: it travels with the object but is never written to or
 * read from the XML.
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
@XmlRootElement(name = "lbrdata")
public class LibraryMetaXml implements IPrintBaseXml {
  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "number")
  private String number;
  @XmlElement(name = "modifyversion")
  private long modifyVersion;
  @XmlElement(name = "isv")
  private String isv;
  /**
   * Element names must match exactly. Here it is "bizType" in camel case while the version is
   * "modifyversion" in lower case.
   */
  @XmlElement(name = "bizType")
  private String bizType;
  /**
   * A missing groupId element leaves the primitive at 0.
   */
  @XmlElement(name = "groupId")
  private long groupId;

  @XmlElement(name = "paperdirection")
  private String paperdirection;
  /**
   * picwidth and picHeight are ints, so both are 0 when their elements are absent.
   */
  @XmlElement(name = "picwidth")
  private int picwidth;
  @XmlElement(name = "picture")
  private String picture;
  @XmlElement(name = "picHeight")
  private int picHeight;
  @XmlElement(name = "data")
  private String data;
  
  /**
   * Each resource is written as a resource element nested inside one resources wrapper. When the
   * list is null, the wrapper is left out.
   */
  @XmlElementWrapper(name="resources")
  @XmlElement(name = "resource")
  private List<TplResource> resources;
  
  /**
   * Starts as an empty list, so getMetaLangList returns non-null until setMetaLangList replaces
   * it.
   */
  @XmlTransient
  private List<PrintMetaLangXml> metaLangList = new ArrayList<>(10);

    

	public long getGroupId() {
		return groupId;
	}


	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}


	public String getPaperdirection() {
		return paperdirection;
	}


	public void setPaperdirection(String paperdirection) {
		this.paperdirection = paperdirection;
	}


	public int getPicwidth() {
		return picwidth;
	}


	public void setPicwidth(int picwidth) {
		this.picwidth = picwidth;
	}


	public int getPicHeight() {
		return picHeight;
	}


	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}


	public List<TplResource> getResources() {
		return resources;
	}


	public void setResources(List<TplResource> resources) {
		this.resources = resources;
	}


	public String getData() {
		return data;
	}


	public void setData(String data) {
		this.data = data;
	}


	public String getPicture() {
		return picture;
	}


	public void setPicture(String picture) {
		this.picture = picture;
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
	 * Returns the stored list itself, so callers that add to it change this object.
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
