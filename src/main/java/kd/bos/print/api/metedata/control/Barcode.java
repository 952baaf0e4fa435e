/*
 * Holds the settings of a barcode print control: an encoding mode string, a rotation angle and a
 * show-label flag, on top of the binding and layout properties inherited from BaseDsControl. Each
 * getter returns its field unchanged, and an unset rotate reads 0 and showLabel reads false.
 */
package kd.bos.print.api.metedata.control;

import kd.sdk.annotation.SdkPublic;

/**
 * 条形码控件
 */
@SdkPublic
public class Barcode extends BaseDsControl {
	/**
	 * 条形码类型
	 */
	private String encodeMode;
	/**
	 * 旋转角度
	 */
	private int rotate;
	
	//显示文本
	private boolean showLabel;
	
	public Barcode() {
	}

	public String getEncodeMode() {
		return encodeMode;
	}

	public void setEncodeMode(String encodeMode) {
		this.encodeMode = encodeMode;
	}

	public int getRotate() {
		return rotate;
	}

	public void setRotate(int rotate) {
		this.rotate = rotate;
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}
	
}
