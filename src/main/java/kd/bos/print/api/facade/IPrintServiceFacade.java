package kd.bos.print.api.facade;

import kd.bos.print.api.facade.param.PrintLogParam;

/**
 * 打印服务扩展，由调用方实现，并通过 java.util.ServiceLoader 注册
 * （META-INF/services/kd.bos.print.api.facade.IPrintServiceFacade）
 */
public interface IPrintServiceFacade {

    /**
     * True when the operation log is not to be written.
     */
    boolean cancelOpLog();

    /**
     * Gets the log parameters in place of a cancelled log.
     */
    void beforeDoOperationLog(PrintLogParam param);
}
