/*
 * Stand-in for the platform's business app service. Implementations are registered through
 * java.util.ServiceLoader and found by ServiceFactory.
 */
package kd.bos.devportal.api;

public interface BizAppService {

    String getAppIdByFormNum(String formNum);
}
