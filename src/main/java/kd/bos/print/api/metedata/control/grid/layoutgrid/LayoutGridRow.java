package kd.bos.print.api.metedata.control.grid.layoutgrid;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.BaseControl;
import kd.bos.print.api.metedata.control.ControlField;

/**
 * 表格行（类型 DataRow），parentId 为所在表格的 id
 */
public class LayoutGridRow extends BaseControl {

    /**
     * A size, like the height of BaseControl.
     */
    @ControlField(langIsolate = false)
    private LocaleValue<Number> rowHeight;

    /**
     * Such as "Header", "Detail" or "Footer".
     */
    private String rowType;

    public LocaleValue<Number> getRowHeight() {
        return rowHeight;
    }

    public void setRowHeight(LocaleValue<Number> rowHeight) {
        this.rowHeight = rowHeight;
    }

    public String getRowType() {
        return rowType;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }
}
