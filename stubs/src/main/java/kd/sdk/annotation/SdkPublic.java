/*
 * Stand-in for the platform: marks a type as part of the public SDK. It carries no behaviour.
 */
package kd.sdk.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface SdkPublic {
}
