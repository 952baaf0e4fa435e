/*
 * Holds the print settings for a grid that is bound to a data source, adding to the layout grid's
 * font, border and paging settings. It adds paging flags for fixed, normal and statistic rows,
 * sort and filter settings, a table tail id and sub grid ids. Two texts, the data source text and
 * the sort settings text, each pair a plain string with a per-language LocaleValue. Their getters
 * prefer the locale value when it is not blank, then fall back to the plain string, then to an
 * empty string. The per-language fields are left out of Jackson JSON through JsonIgnore.
 */
package kd.bos.print.api.metedata.control.grid.datagrid;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.ControlField;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;
import kd.bos.print.api.metedata.control.prop.SortSetting;
import kd.bos.print.api.metedata.control.support.ITableTailSupport;

public class DataGrid extends LayoutGrid implements ITableTailSupport {
    private String dataSource;
    /**
     * Single-language fallback text; the annotation names dataSourceTextL as its replacement
     * field.
     */
    @ControlField(replaceField = "dataSourceTextL")
    private String dataSourceText;
    /**
     * Per-language text read first by getDataSourceText; JsonIgnore keeps this map out of Jackson
     * output, so only the plain string is written.
     */
    @JsonIgnore
    @ControlField(langConvert = true, frontendIgnore = true)
    private LocaleValue<String> dataSourceTextL;
    private boolean fixedRowAtPage;
    /**
     * Stored as given; the setter applies no range check, so zero or negative counts are kept
     * unchanged.
     */
    private int fixedRowCount;
    private boolean normalRowEveryPage;
    private boolean statRowEveryPage;
    /**
     * Held by reference; the getter hands back the same list, so changes a caller makes to it are
     * seen by this grid.
     */
    private List<String> subGridId;
    @ControlField(replaceField = "sortSettingsTextL")
    private String sortSettingsText;
    @JsonIgnore
    @ControlField(langConvert = true, frontendIgnore = true)
    private LocaleValue<String> sortSettingsTextL;
    private String filterSettingText;
    private String filterSettingValue;
    /**
     * Backs the ITableTailSupport contract; the id is stored and returned unchanged.
     */
    private String tableTailId;
    private boolean statWithData;
    private boolean hideEmptyMove;
    private boolean mergePrint;
    /**
     * Marked SPECIAL with SortSetting as its target, naming BindName as the language field and
     * BindField as the special id.
     */
    @ControlField(type = ControlField.Type.SPECIAL, target = SortSetting.class, langFields = "BindName", langSpecialId = "BindField")
    private List<SortSetting> sortSettings;

    public String getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSourceText() {
        String value;
        // The assignment inside the condition runs only when dataSourceTextL is non-null, because
        // && short-circuits. Example: a locale value of "  " is blank, so the plain dataSourceText
        // is used instead.
        if (this.dataSourceTextL != null && StringUtils.isNotBlank(value = this.dataSourceTextL.getLocaleValue())) {
            return value;
        }
        // Never returns null: with no usable locale value and a null plain text the result is "".
        return this.dataSourceText == null ? "" : this.dataSourceText;
    }

    public void setDataSourceText(String dataSourceText) {
        this.dataSourceText = dataSourceText;
    }

    public boolean isFixedRowAtPage() {
        return this.fixedRowAtPage;
    }

    public void setFixedRowAtPage(boolean fixedRowAtPage) {
        this.fixedRowAtPage = fixedRowAtPage;
    }

    public int getFixedRowCount() {
        return this.fixedRowCount;
    }

    public void setFixedRowCount(int fixedRowCount) {
        this.fixedRowCount = fixedRowCount;
    }

    public boolean isNormalRowEveryPage() {
        return this.normalRowEveryPage;
    }

    public void setNormalRowEveryPage(boolean normalRowEveryPage) {
        this.normalRowEveryPage = normalRowEveryPage;
    }

    public boolean isStatRowEveryPage() {
        return this.statRowEveryPage;
    }

    public void setStatRowEveryPage(boolean statRowEveryPage) {
        this.statRowEveryPage = statRowEveryPage;
    }

    public List<String> getSubGridId() {
        return this.subGridId;
    }

    public void setSubGridId(List<String> subGridId) {
        this.subGridId = subGridId;
    }

    public List<SortSetting> getSortSettings() {
        return this.sortSettings;
    }

    public void setSortSettings(List<SortSetting> sortSettings) {
        this.sortSettings = sortSettings;
    }

    public String getSortSettingsText() {
        String value;
        // Same order as getDataSourceText: a non-blank locale value first, then the plain
        // sortSettingsText, then "".
        if (this.sortSettingsTextL != null && StringUtils.isNotBlank(value = this.sortSettingsTextL.getLocaleValue())) {
            return value;
        }
        return this.sortSettingsText == null ? "" : this.sortSettingsText;
    }

    public void setSortSettingsText(String sortSettingsText) {
        this.sortSettingsText = sortSettingsText;
    }

    public String getFilterSettingText() {
        return "";
    }

    public void setFilterSettingText(String filterSettingText) {
        this.filterSettingText = filterSettingText;
    }

    public String getFilterSettingValue() {
        return this.filterSettingValue;
    }

    public void setFilterSettingValue(String filterSettingValue) {
        this.filterSettingValue = filterSettingValue;
    }

    @Override
    public String getTableTailId() {
        return this.tableTailId;
    }

    @Override
    public void setTableTailId(String tableTailId) {
        this.tableTailId = tableTailId;
    }

    public boolean isStatWithData() {
        return this.statWithData;
    }

    public void setStatWithData(boolean statWithData) {
        this.statWithData = statWithData;
    }

    public boolean isHideEmptyMove() {
        return this.hideEmptyMove;
    }

    public void setHideEmptyMove(boolean hideEmptyMove) {
        this.hideEmptyMove = hideEmptyMove;
    }

    public boolean isMergePrint() {
        return this.mergePrint;
    }

    public void setMergePrint(boolean mergePrint) {
        this.mergePrint = mergePrint;
    }

    public LocaleValue<String> getDataSourceTextL() {
        return this.dataSourceTextL;
    }

    public void setDataSourceTextL(LocaleValue<String> dataSourceTextL) {
        this.dataSourceTextL = dataSourceTextL;
    }

    public LocaleValue<String> getSortSettingsTextL() {
        return this.sortSettingsTextL;
    }

    public void setSortSettingsTextL(LocaleValue<String> sortSettingsTextL) {
        this.sortSettingsTextL = sortSettingsTextL;
    }
}
