/*
 * An empty serializable object of log parameters that declares no fields.
 */
package kd.bos.print.api.facade.param;

import java.io.Serializable;

/**
 * 日志参数，取消日志记录时交给打印服务扩展
 */
public class PrintLogParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
