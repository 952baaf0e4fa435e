/*
 * Line print control: a BaseControl without data binding that adds a direction string and the
 * border pair required by IBorderSupport. Its border carries the same SPECIAL and Border.class
 * tagging as Image and Text.
 */
package kd.bos.print.api.metedata.control;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.prop.Border;
import kd.bos.print.api.metedata.control.support.IBorderSupport;

/**
 * 线条控件
 */
public class Line extends BaseControl implements IBorderSupport {
	/**
	 * 方向
	 */
	private String direction;
	
	@ControlField(type = ControlField.Type.SPECIAL, target = Border.class)
	private LocaleValue<Border> border;
	
	/**
	 * borderType has no ControlField tag and is stored as a plain string.
	 */
	private String borderType;
	
	public Line() {
		
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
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
}
