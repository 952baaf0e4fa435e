package kd.bos.print.business.metedata.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A resource of an exported template, such as its background image: its id and its content.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class TplResource {
  @XmlElement(name = "id")
  private String id;
  @XmlElement(name = "data")
  private String data;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }
}
