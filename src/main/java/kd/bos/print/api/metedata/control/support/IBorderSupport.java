/*
 * Border values can differ by language, but the border type is one plain string for all languages.
 */
package kd.bos.print.api.metedata.control.support;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.prop.Border;

/**
 * 支持边框的控件
 */
public interface IBorderSupport {

    LocaleValue<Border> getBorder();

    void setBorder(LocaleValue<Border> border);

    String getBorderType();

    void setBorderType(String borderType);
}
