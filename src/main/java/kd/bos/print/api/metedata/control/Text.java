/*
 * Text print control, the richest control here. It carries the display text, number, currency,
 * date and time formatting options, receipt divide mode, font and colour styling stored per
 * language as LocaleValue, and padding, border and anchor settings. Most members are plain
 * accessors, and the logic sits in a few derived getters. getViewText prefers the localised
 * showText over the plain viewText. getUppercaseType and isUppercase combine the boolean uppercase
 * with the uppercaseType string. The font size is stored as Float, with deprecated Integer
 * accessors converting to and from it. isWordFlex and isAnchor are computed from horAlignment and
 * textFormat instead of being stored.
 */
package kd.bos.print.api.metedata.control;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.prop.AnchorField;
import kd.bos.print.api.metedata.control.prop.Border;
import kd.bos.print.api.metedata.control.prop.Padding;
import kd.bos.print.api.metedata.control.prop.UpperCase;
import kd.bos.print.api.metedata.control.support.IBorderSupport;

/**
 * 文本控件
 */
public class Text extends BaseDsControl implements IBorderSupport {
	
	/**
	 * replaceField = "showText" links this plain text to the localised showText below; getViewText
	 * reads showText first and falls back to this field.
	 */
	@ControlField(replaceField = "showText")
	private String viewText;
	
	@JsonIgnore
	@ControlField(langConvert = true, frontendIgnore = true)
	private LocaleValue<String> showText;

	/**
	 * textFormat also drives isAnchor, where the exact value "Anchor" marks an anchor text.
	 */
	private String textFormat;
	/**
	 * 溢出标识
	 */
	private String textOverFlow;
	/**
	 * 换行规则
	 */
	private int lineWrapRule;
	
	/**
	 * precision is a plain int, 0 until set; nothing here limits its range.
	 */
	private int precision;
	
	private String negativeType;
	
	private boolean showRedNegative;
	
	private boolean ignoreZero;
	
	private String currencyCode;
	
	private boolean ignoreTailZero;
	
	private boolean thousandSplit;
	
	private boolean jiaoZheng;
	/**
	 * 大小写
	 */
	@ControlField(type = ControlField.Type.SPECIAL, target = UpperCase.class)
	private String uppercaseType;
	/**
	 * 是否大写
	 */
	private boolean uppercase;

	private boolean showPercentage;
	/**
	 * 定义时展示币种
	 */
	private boolean showCurrencyCode;
	
	/**
	 * showCurrencySymbol starts true, while the other formatting flags in this class start false.
	 */
	private boolean showCurrencySymbol=true;
	
	private String dateFormat;
	
	private String timeFormat;
	
	// 小票模式
	private boolean divideModel;
	
	// 分割符长度
	private int divideCharNums;
	
	// 是否显示小票模板分割线
	@Deprecated
	private boolean showDivideLine;
	
	/**
	 * The font and colour fields below are LocaleValue, so each language may carry its own style.
	 */
	private LocaleValue<String> fontName;
	
	/**
	 * fontSize holds a Float per locale. JSON reads it through getFontSizeF, and the deprecated
	 * Integer getter is excluded from serialisation.
	 */
	private LocaleValue<Float> fontSize;
	
	private LocaleValue<Number> lineSpace;

	private LocaleValue<Boolean> bold;

	private LocaleValue<Boolean> italic;

	private LocaleValue<Boolean> underLine;

	private LocaleValue<Boolean> strike;

	private LocaleValue<String> horAlignment;

	private LocaleValue<String> verAlignment;

	private LocaleValue<String> foreColor;

	private LocaleValue<String> backColor;
	
	/**
	 * padding is tagged OBJECT with Padding.class as target and is also kept per language.
	 */
	@ControlField(type = ControlField.Type.OBJECT, target = Padding.class)
	private LocaleValue<Padding> padding;
	
	/**
	 * Border tagging matches Image and Line, so IBorderSupport callers see the same shape here.
	 */
	@ControlField(type = ControlField.Type.SPECIAL, target = Border.class)
	private LocaleValue<Border> border;
	
	private String borderType;
	
	/**
	 * 锚点字段配置
	 */
	@ControlField(type = ControlField.Type.OBJECT, target = AnchorField.class)
	private AnchorField anchorField;
	
	/**
	 * 锚点文本
	 */
	private String anchorText;


	@Override
	public LocaleValue<Border> getBorder() {
		return this.border;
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

	public boolean isShowCurrencySymbol() {
		return showCurrencySymbol;
	}

	public void setShowCurrencySymbol(boolean showCurrencySymbol) {
		this.showCurrencySymbol = showCurrencySymbol;
	}

	public Text() {
	}

	/**
	 * The result is never null. Example: showText is null and viewText is "Total", which gives
	 * "Total"; with both null it gives "".
	 */
	public String getViewText() {
		// 优先取多语言的显示文本
		String value;
		// The value is assigned inside the condition, so the locale lookup on showText runs once
		// and its result is reused for the return.
		if (showText != null && StringUtils.isNotBlank(value = showText.getLocaleValue())) {
			return value;
		}
		return viewText == null ? "" : viewText;
	}

	public void setViewText(String viewText) {
		this.viewText = viewText;
	}

	public LocaleValue<String> getShowText() {
		return showText;
	}

	public void setShowText(LocaleValue<String> showText) {
		this.showText = showText;
	}

	public String getTextFormat() {
		return textFormat;
	}

	public void setTextFormat(String textFormat) {
		this.textFormat = textFormat;
	}

	public String getTextOverFlow() {
		return textOverFlow;
	}

	public void setTextOverFlow(String textOverFlow) {
		this.textOverFlow = textOverFlow;
	}

	public int getLineWrapRule() {
		return lineWrapRule;
	}

	public void setLineWrapRule(int lineWrapRule) {
		this.lineWrapRule = lineWrapRule;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public String getNegativeType() {
		return negativeType;
	}

	public void setNegativeType(String negativeType) {
		this.negativeType = negativeType;
	}

	public boolean isShowRedNegative() {
		return showRedNegative;
	}

	public void setShowRedNegative(boolean showRedNegative) {
		this.showRedNegative = showRedNegative;
	}

	public boolean isIgnoreZero() {
		return ignoreZero;
	}

	public void setIgnoreZero(boolean ignoreZero) {
		this.ignoreZero = ignoreZero;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}
	
	public boolean isShowCurrencyCode() {
		return showCurrencyCode;
	}

	public void setShowCurrencyCode(boolean showCurrencyCode) {
		this.showCurrencyCode = showCurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public boolean isIgnoreTailZero() {
		return ignoreTailZero;
	}

	public void setIgnoreTailZero(boolean ignoreTailZero) {
		this.ignoreTailZero = ignoreTailZero;
	}

	public boolean isThousandSplit() {
		return thousandSplit;
	}

	public void setThousandSplit(boolean thousandSplit) {
		this.thousandSplit = thousandSplit;
	}
	
	/**
	 * A blank uppercaseType falls back to UpperCase.convert(uppercase), so a template that sets
	 * only the boolean still yields a type string. A non-blank type wins even when uppercase is
	 * false.
	 */
	public String getUppercaseType() {
		if (StringUtils.isBlank(uppercaseType)) {
			return UpperCase.convert(uppercase);
		}
		return uppercaseType;
	}

	/**
	 * isUppercase is derived, not a plain read, and goes through judgeUppercase.
	 * setUppercase(false) does not make it false while uppercaseType is accepted by
	 * UpperCase.judgeUpperCase.
	 */
	public boolean isUppercase() {
		return judgeUppercase();
	}
	
	public void setUppercase(boolean uppercase) {
		this.uppercase = uppercase;
	}
	
	public void setUppercaseType(String uppercaseType) {
		this.uppercaseType = uppercaseType;
	}
	
	/**
	 * True if either the boolean is set or the type string is judged uppercase; both isUppercase
	 * and its JSON value come from here.
	 */
	public boolean judgeUppercase(){
		return uppercase || UpperCase.judgeUpperCase(uppercaseType);
	}

	public boolean isShowPercentage() {
		return showPercentage;
	}

	public void setShowPercentage(boolean showPercentage) {
		this.showPercentage = showPercentage;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}
	
	public boolean isDivideModel() {
		return divideModel;
	}

	public void setDivideModel(boolean divideModel) {
		this.divideModel = divideModel;
	}

	public int getDivideCharNums() {
		return divideCharNums;
	}

	public void setDivideCharNums(int divideCharNums) {
		this.divideCharNums = divideCharNums;
	}

	/**
	 * The deprecated showDivideLine field is still read and written through these accessors.
	 */
	public boolean isShowDivideLine() {
		return showDivideLine;
	}

	public void setShowDivideLine(boolean showDivideLine) {
		this.showDivideLine = showDivideLine;
	}

	public LocaleValue<String> getFontName() {
		return fontName;
	}

	public void setFontName(LocaleValue<String> fontName) {
		this.fontName = fontName;
	}

	/**
	 * This Integer view of fontSize needs fontSize to be set and every entry value to be non-null.
	 * It builds a fresh LocaleValue on each call, so changes to the result never reach the stored
	 * Float map.
	 */
	@Deprecated
	@JsonIgnore
	public LocaleValue<Integer> getFontSize() {
		LocaleValue<Integer> iFontSize = new LocaleValue<>();
		Set<Map.Entry<String , Float>> entrySet = this.fontSize.entrySet();
		Iterator<Map.Entry<String , Float>> itr = entrySet.iterator();
		while (itr.hasNext()) {
			Map.Entry<String , Float> entry = itr.next();
			// intValue truncates: a stored 10.5f becomes 10 and 9.9f becomes 9.
			iFontSize.put(entry.getKey() , entry.getValue().intValue());
		}
		return iFontSize;
	}

	@JsonGetter("fontSize")
	public LocaleValue<Float> getFontSizeF() {
		return fontSize;
	}

	/**
	 * This setter needs a non-null map. It builds a new Float map and replaces the stored one
	 * wholesale, so locales missing from the argument are lost rather than merged.
	 */
	@Deprecated
	public void setFontSize(LocaleValue<Integer> fontSize) {
		LocaleValue<Float> fFontSize = new LocaleValue<>();
		Set<Map.Entry<String , Integer>> entrySet = fontSize.entrySet();
		Iterator<Map.Entry<String , Integer>> itr = entrySet.iterator();
		while (itr.hasNext()) {
			Map.Entry<String , Integer> entry = itr.next();
			// Each entry value is converted through its string form, so 12 becomes 12.0f; null
			// entries are skipped and never reach Float.valueOf.
			Object value = entry.getValue();
			if(null != value){
				fFontSize.put(entry.getKey() , Float.valueOf(value.toString()));
			}
		}
		this.fontSize = fFontSize;
	}

	/**
	 * Stores the Float map by reference with no conversion, the counterpart of getFontSizeF.
	 */
	public void setFontSizeF(LocaleValue<Float> fontSize) {
		this.fontSize = fontSize;
	}

	public LocaleValue<Boolean> getBold() {
		return bold;
	}

	public void setBold(LocaleValue<Boolean> bold) {
		this.bold = bold;
	}

	public LocaleValue<Boolean> getItalic() {
		return italic;
	}

	public void setItalic(LocaleValue<Boolean> italic) {
		this.italic = italic;
	}

	public LocaleValue<Boolean> getUnderLine() {
		return underLine;
	}

	public void setUnderLine(LocaleValue<Boolean> underLine) {
		this.underLine = underLine;
	}

	public LocaleValue<Number> getLineSpace() {
		return lineSpace;
	}

	public void setLineSpace(LocaleValue<Number> lineSpace) {
		this.lineSpace = lineSpace;
	}

	public LocaleValue<Boolean> getStrike() {
		return strike;
	}

	public void setStrike(LocaleValue<Boolean> strike) {
		this.strike = strike;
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

	public LocaleValue<String> getForeColor() {
		return foreColor;
	}

	public void setForeColor(LocaleValue<String> foreColor) {
		this.foreColor = foreColor;
	}

	public LocaleValue<String> getBackColor() {
		return backColor;
	}

	public void setBackColor(LocaleValue<String> backColor) {
		this.backColor = backColor;
	}

	public LocaleValue<Padding> getPadding() {
		return padding;
	}

	public void setPadding(LocaleValue<Padding> padding) {
		this.padding = padding;
	}

	/**
	 * True only when horAlignment exists and its locale value is exactly "justify"
	 * (case-sensitive); "Justify" or a null locale value gives false.
	 */
	public boolean isWordFlex() {
		return horAlignment != null && "justify".equals(horAlignment.getLocaleValue());
	}

	/**
	 * Word flex has no storage of its own: the argument is kept nowhere and the result always
	 * follows horAlignment.
	 */
	public void setWordFlex(boolean wordFlex) {
	}
	
	/**
	 * equals is called on the constant, so a null textFormat gives false instead of throwing.
	 */
	public boolean isAnchor() {
		return "Anchor".equals(this.textFormat);
	}

	/**
	 * anchorField is tagged OBJECT with AnchorField.class as target; anchorText is a separate
	 * plain string and is not derived from it.
	 */
	public AnchorField getAnchorField() {
		return anchorField;
	}

	public void setAnchorField(AnchorField anchorField) {
		this.anchorField = anchorField;
	}

	public String getAnchorText() {
		return anchorText;
	}

	public void setAnchorText(String anchorText) {
		this.anchorText = anchorText;
	}

	public boolean isJiaoZheng() {
		return jiaoZheng;
	}

	public void setJiaoZheng(boolean jiaoZheng) {
		this.jiaoZheng = jiaoZheng;
	}
	
}
