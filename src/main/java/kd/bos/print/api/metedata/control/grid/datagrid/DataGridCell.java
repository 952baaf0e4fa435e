package kd.bos.print.api.metedata.control.grid.datagrid;

import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridCell;

/**
 * 数据表格单元格（类型 DataCell）
 */
public class DataGridCell extends LayoutGridCell {
}
