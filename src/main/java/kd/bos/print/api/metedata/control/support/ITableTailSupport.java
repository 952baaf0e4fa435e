/*
 * Lets a control refer to its table tail by that tail's id.
 */
package kd.bos.print.api.metedata.control.support;

/**
 * 支持表尾的控件
 */
public interface ITableTailSupport {

    String getTableTailId();

    void setTableTailId(String tableTailId);
}
