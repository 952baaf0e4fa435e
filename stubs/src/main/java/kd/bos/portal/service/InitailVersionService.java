/*
 * Stand-in for the platform's tenant version service. Implementations are registered through
 * java.util.ServiceLoader and found by ServiceFactory.
 */
package kd.bos.portal.service;

public interface InitailVersionService {

    boolean isInitailVersion(int version);
}
