/*
 * Stand-in for the platform's ORM mark: the column a bean getter maps, and whether it is the key.
 */
package kd.bos.dataentity.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SimplePropertyAttribute {

    boolean isPrimaryKey() default false;

    String alias();

    int dbType();
}
