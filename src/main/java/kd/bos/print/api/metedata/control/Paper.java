/*
 * Page setup for a print template: paper size, type and direction, four margins, a background
 * image id with its display flag, and switches for dynamic height, spliced printing, watermark,
 * horizontal and vertical economy, plus a language layout number and a formula-defined download
 * file name. Unlike BaseControl geometry, width, height and margins are plain Number values rather
 * than LocaleValue, so one value serves every language. The class extends Control directly and
 * only stores values; nothing here checks that margins fit inside the paper size.
 */
package kd.bos.print.api.metedata.control;

import java.util.List;

/**
 * 纸张配置
 */
public class Paper extends Control {
	/**
	 * 纸张宽度
	 */
	private Number width;
	/**
	 * 纸张高度
	 */
	private Number height;
	/**
	 * 纸张类型
	 */
	private String paperType;
	/**
	 * 纸张方向
	 */
	private String paperDirection;
	/**
	 * 上边距
	 */
	private Number marginTop;
	/**
	 * 下边距
	 */
	private Number marginBottom;
	/**
	 * 左边距
	 */
	private Number marginLeft;
	/**
	 * 右边距
	 */
	private Number marginRight;
	
	/**
	 * bgImgRcId and showBgImage are independent fields, and setting one never changes the other in
	 * this class.
	 */
	private String bgImgRcId;
	/**
	 * 是否显示背景图片
	 */
	private boolean showBgImage;
	/**
	 * 是否动态纸高
	 */
	private boolean dynamicPaper;
	/**
	 * 是否启用拼接打印
	 */
	private boolean splicePrint;
	/**
	 * 是否显示水印
	 */
	private boolean showWaterMark = true;
	
	/**
	 * 横向经济小票
	 */
	private boolean horizonEconomize;
	/**
	 * 纵向经济
	 */
	private boolean verticalEconomize;
	
	/**
	 * langLayout is a plain int that reads 0 until set.
	 */
	private int langLayout;
	
	/**
	 * 下载的文件名称
	 */
	@ControlField(type = ControlField.Type.FORMULA, formulaName = "name")
	private List<Object> fileName;
	
	/**
	 * The no-argument constructor leaves every field at its initial value, so only showWaterMark
	 * starts true.
	 */
	public Paper() {
		
	}

	public boolean isHorizonEconomize() {
		return horizonEconomize;
	}

	public void setHorizonEconomize(boolean horizonEconomize) {
		this.horizonEconomize = horizonEconomize;
	}

	public boolean isVerticalEconomize() {
		return verticalEconomize;
	}

	public void setVerticalEconomize(boolean verticalEconomize) {
		this.verticalEconomize = verticalEconomize;
	}

	/**
	 * Width, height and margins are Number, so a caller may get Integer, Double or another
	 * subclass, or null when nothing was set.
	 */
	public Number getWidth() {
		return width;
	}

	public void setWidth(Number width) {
		this.width = width;
	}

	public Number getHeight() {
		return height;
	}

	public void setHeight(Number height) {
		this.height = height;
	}

	public String getPaperType() {
		return paperType;
	}

	public void setPaperType(String paperType) {
		this.paperType = paperType;
	}

	public String getPaperDirection() {
		return paperDirection;
	}

	public void setPaperDirection(String paperDirection) {
		this.paperDirection = paperDirection;
	}

	public Number getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(Number marginTop) {
		this.marginTop = marginTop;
	}

	public Number getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(Number marginBottom) {
		this.marginBottom = marginBottom;
	}

	public Number getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(Number marginLeft) {
		this.marginLeft = marginLeft;
	}

	public Number getMarginRight() {
		return marginRight;
	}

	public void setMarginRight(Number marginRight) {
		this.marginRight = marginRight;
	}

	public boolean isShowBgImage() {
		return showBgImage;
	}

	public void setShowBgImage(boolean showBgImage) {
		this.showBgImage = showBgImage;
	}

	public String getBgImgRcId() {
		return bgImgRcId;
	}

	public void setBgImgRcId(String bgImgRcId) {
		this.bgImgRcId = bgImgRcId;
	}

	public boolean isDynamicPaper() {
		return dynamicPaper;
	}

	public void setDynamicPaper(boolean dynamicPaper) {
		this.dynamicPaper = dynamicPaper;
	}

	public boolean isSplicePrint() {
		return splicePrint;
	}

	public void setSplicePrint(boolean splicePrint) {
		this.splicePrint = splicePrint;
	}
	
	/**
	 * showWaterMark is the only boolean here initialised to true; a new Paper reports a watermark
	 * until setShowWaterMark(false) is called, while the other flags start false.
	 */
	public boolean isShowWaterMark() {
		return showWaterMark;
	}
	
	public void setShowWaterMark(boolean showWaterMark) {
		this.showWaterMark = showWaterMark;
	}

	public int getLangLayout() {
		return langLayout;
	}

	public void setLangLayout(int langLayout) {
		this.langLayout = langLayout;
	}

	/**
	 * fileName is tagged FORMULA with formulaName "name", unlike formulaData in BaseDsControl,
	 * which uses "formulaName"; the list is returned by reference, so callers share the stored
	 * instance.
	 */
	public List<Object> getFileName() {
		return fileName;
	}

	public void setFileName(List<Object> fileName) {
		this.fileName = fileName;
	}
}
