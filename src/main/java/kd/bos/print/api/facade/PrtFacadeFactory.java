/*
 * Builds a new list on each call, holding every provider that java.util.ServiceLoader finds for
 * IPrintServiceFacade through the thread's context class loader.
 */
package kd.bos.print.api.facade;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * 打印服务扩展工厂
 */
public class PrtFacadeFactory {

    /**
     * Every facade that callers registered through java.util.ServiceLoader.
     */
    public static List<IPrintServiceFacade> getAllPrtServiceFacades() {
        // The list is new on each call, so a caller may change it freely; it is empty when nothing
        // is registered.
        List<IPrintServiceFacade> facades = new ArrayList<>();
        ServiceLoader.load(IPrintServiceFacade.class).forEach(facades::add);
        return facades;
    }
}
