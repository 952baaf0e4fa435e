/*
 * QR code print control: a data-bound control with an encoding mode that starts as "QR_CODE", an
 * error-correction level string and an integer size.
 */
package kd.bos.print.api.metedata.control;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 二维码控件
 */
public class QRCode extends BaseDsControl {
	/**
	 * 二维码类型
	 */
	private String encodeMode="QR_CODE";
	/**
	 * 纠错等级
	 */
	private String errorCollect;
	
	/**
	 * NON_DEFAULT inclusion makes Jackson leave dmSize out of the JSON while it holds the int
	 * default 0.
	 */
	@JsonInclude(JsonInclude.Include.NON_DEFAULT)
	private int dmSize;
	
	public QRCode() {
	}

	public String getErrorCollect() {
		return errorCollect;
	}

	public void setErrorCollect(String errorCollect) {
		this.errorCollect = errorCollect;
	}

	public String getEncodeMode() {
		return encodeMode;
	}

	public void setEncodeMode(String encodeMode) {
		this.encodeMode = encodeMode;
	}

	public int getDmSize() {
		return dmSize;
	}

	public void setDmSize(int dmSize) {
		this.dmSize = dmSize;
	}
}
