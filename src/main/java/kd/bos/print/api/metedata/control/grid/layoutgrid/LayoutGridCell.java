package kd.bos.print.api.metedata.control.grid.layoutgrid;

import kd.bos.print.api.metedata.control.Text;

/**
 * 表格单元格（类型 LayoutCell），带文本的全部属性
 */
public class LayoutGridCell extends Text {
}
