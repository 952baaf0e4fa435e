package kd.bos.print.api.metedata.control.grid.datagrid;

import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridRow;

/**
 * 数据表格行（类型 DataGridRow）
 */
public class DataGridRow extends LayoutGridRow {
}
