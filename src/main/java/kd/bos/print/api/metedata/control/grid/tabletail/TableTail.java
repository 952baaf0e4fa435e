package kd.bos.print.api.metedata.control.grid.tabletail;

import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;

/**
 * 表尾（类型 TableTail）
 */
public class TableTail extends LayoutGrid {
}
