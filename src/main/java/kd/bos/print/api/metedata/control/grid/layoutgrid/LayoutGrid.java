/*
 * Holds the print settings for a layout grid: merge configuration, per-language font name and
 * size, per-language border and border type, and flags for auto height, page breaks and blank
 * rows. Font size is stored only as a LocaleValue of Float. The deprecated Integer getter and
 * setter convert to and from that form. Jackson writes the float map under the name fontSize
 * through getFontSizeF, while the Integer getter is hidden by JsonIgnore.
 */
package kd.bos.print.api.metedata.control.grid.layoutgrid;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.BaseControl;
import kd.bos.print.api.metedata.control.ControlField;
import kd.bos.print.api.metedata.control.prop.Border;
import kd.bos.print.api.metedata.control.support.IBorderSupport;

public class LayoutGrid extends BaseControl implements IBorderSupport {
    /**
     * Nested string-keyed maps with Integer values; this class neither checks nor builds their
     * structure.
     */
    private Map<String, Map<String, Integer>> mergeConfig;
    private LocaleValue<String> fontName;
    private LocaleValue<Float> fontSize;
    private boolean autoAdjustHeight;
    /**
     * Marked SPECIAL with Border as the target type, and held per language like the font settings.
     */
    @ControlField(type = ControlField.Type.SPECIAL, target = Border.class)
    private LocaleValue<Border> border;
    private String borderType;
    private boolean wholeRowPage;
    private boolean wholeGridPage;
    private boolean notBlankRow;

    public boolean isNotBlankRow() {
        return this.notBlankRow;
    }

    public void setNotBlankRow(boolean notBlankRow) {
        this.notBlankRow = notBlankRow;
    }

    public LocaleValue<String> getFontName() {
        return this.fontName;
    }

    public void setFontName(LocaleValue<String> fontName) {
        this.fontName = fontName;
    }

    @Deprecated
    @JsonIgnore
    public LocaleValue<Integer> getFontSize() {
        // Builds a new map rather than a view, so later changes to fontSize are not reflected.
        // Each value is truncated by intValue, so 12.5 becomes 12. This requires fontSize to be
        // set and to hold no null values.
        LocaleValue<Integer> iFontSize = new LocaleValue<>();
        Set<Map.Entry<String, Float>> entrySet = this.fontSize.entrySet();
        Iterator<Map.Entry<String, Float>> itr = entrySet.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, Float> entry = itr.next();
            iFontSize.put(entry.getKey(), entry.getValue().intValue());
        }
        return iFontSize;
    }

    @JsonGetter("fontSize")
    public LocaleValue<Float> getFontSizeF() {
        return this.fontSize;
    }

    @Deprecated
    public void setFontSize(LocaleValue<Integer> fontSize) {
        // Each Integer becomes a Float through its string form, so 10 becomes 10.0. Null entries
        // are dropped, and the field is replaced by this new map rather than the argument.
        LocaleValue<Float> fFontSize = new LocaleValue<>();
        Set<Map.Entry<String, Integer>> entrySet = fontSize.entrySet();
        Iterator<Map.Entry<String, Integer>> itr = entrySet.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, Integer> entry = itr.next();
            Object value = entry.getValue();
            if (null != value) {
                fFontSize.put(entry.getKey(), Float.valueOf(value.toString()));
            }
        }
        this.fontSize = fFontSize;
    }

    /**
     * Stores the map directly, with no conversion or copying.
     */
    public void setFontSizeF(LocaleValue<Float> fontSize) {
        this.fontSize = fontSize;
    }

    public Map<String, Map<String, Integer>> getMergeConfig() {
        return this.mergeConfig;
    }

    public void setMergeConfig(Map<String, Map<String, Integer>> mergeConfig) {
        this.mergeConfig = mergeConfig;
    }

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
        return this.borderType;
    }

    @Override
    public void setBorderType(String borderType) {
        this.borderType = borderType;
    }

    public boolean isAutoAdjustHeight() {
        return this.autoAdjustHeight;
    }

    public void setAutoAdjustHeight(boolean autoAdjustHeight) {
        this.autoAdjustHeight = autoAdjustHeight;
    }

    public boolean isWholeRowPage() {
        return this.wholeRowPage;
    }

    public void setWholeRowPage(boolean wholeRowPage) {
        this.wholeRowPage = wholeRowPage;
    }

    public boolean isWholeGridPage() {
        return this.wholeGridPage;
    }

    public void setWholeGridPage(boolean wholeGridPage) {
        this.wholeGridPage = wholeGridPage;
    }
}
