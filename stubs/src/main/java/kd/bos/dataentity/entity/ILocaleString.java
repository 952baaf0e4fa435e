/*
 * Stand-in for the platform's localized string type. No caller uses its members.
 */
package kd.bos.dataentity.entity;

public interface ILocaleString {
}
