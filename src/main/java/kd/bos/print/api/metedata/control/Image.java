/*
 * Image print control: a data-bound control with a bind type, a display mode, horizontal and
 * vertical alignment stored per language, and the border pair required by IBorderSupport. The
 * border and borderType accessors implement the interface, so Image can be handled together with
 * Line and Text wherever IBorderSupport is used. All other members simply read or write their
 * field.
 */
package kd.bos.print.api.metedata.control;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.prop.Border;
import kd.bos.print.api.metedata.control.support.IBorderSupport;

/**
 * 图片控件
 */
public class Image extends BaseDsControl implements IBorderSupport {

	private String bindType;// 绑定类型
	private String displayMode;
	/**
	 * Tagged SPECIAL with Border.class as target, matching the border field in Line and Text.
	 */
	@ControlField(type = ControlField.Type.SPECIAL, target = Border.class)
	private LocaleValue<Border> border;
	
	private String borderType;
	/**
	 * The alignments are LocaleValue strings, so each language can hold its own value.
	 */
	private LocaleValue<String> horAlignment;
	
	private LocaleValue<String> verAlignment;

	public Image() {

	}

	/**
	 * bindType's setter and getter sit apart, and neither checks the value.
	 */
	public void setBindType(String bindType) {
		this.bindType = bindType;
	}

	public String getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}

	@Override
	public LocaleValue<Border> getBorder() {
		return border;
	}

	@Override
	public void setBorder(LocaleValue<Border> border) {
		this.border = border;
	}

	@Override
	public String getBorderType() {
		return borderType;
	}

	@Override
	public void setBorderType(String borderType) {
		this.borderType = borderType;
	}
	
	public String getBindType() {
		return bindType;
	}

	public LocaleValue<String> getHorAlignment() {
		return horAlignment;
	}

	public void setHorAlignment(LocaleValue<String> horAlignment) {
		this.horAlignment = horAlignment;
	}

	public LocaleValue<String> getVerAlignment() {
		return verAlignment;
	}

	public void setVerAlignment(LocaleValue<String> verAlignment) {
		this.verAlignment = verAlignment;
	}
	
}
