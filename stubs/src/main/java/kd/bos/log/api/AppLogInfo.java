/*
 * Stand-in for the platform's app log entry, the base of every log entry.
 */
package kd.bos.log.api;

public class AppLogInfo {
}
