package kd.bos.print.api.metedata.control.grid.layoutgrid;

import kd.bos.print.api.metedata.control.BaseControl;

/**
 * 表格列（类型 DataColumn）
 */
public class LayoutGridColumn extends BaseControl {
}
