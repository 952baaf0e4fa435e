package kd.bos.print.api.metedata.control.grid.cardgrid;

import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;

/**
 * 卡片表格（类型 CardGrid）
 */
public class CardGrid extends LayoutGrid {
}
