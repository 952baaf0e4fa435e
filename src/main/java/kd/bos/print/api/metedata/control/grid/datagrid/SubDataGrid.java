/*
 * A DataGrid that also records which grid it attaches to and on which side.
 */
package kd.bos.print.api.metedata.control.grid.datagrid;

/**
 * 子表格（类型 SubDataGrid），放在父表格的右侧（"right"）或下方
 */
public class SubDataGrid extends DataGrid {

    /**
     * A separate field from Control's parentId; it holds the id of the grid this one attaches to.
     */
    private String parentGridId;

    /**
     * A free string, not an enum.
     */
    private String subGridDirection;

    public String getParentGridId() {
        return parentGridId;
    }

    public void setParentGridId(String parentGridId) {
        this.parentGridId = parentGridId;
    }

    public String getSubGridDirection() {
        return subGridDirection;
    }

    public void setSubGridDirection(String subGridDirection) {
        this.subGridDirection = subGridDirection;
    }
}
