// Stands in for LitePal's org.litepal.annotation.Column (no registry serves LitePal): column options
// read by org.litepal.Table when it creates a model's table.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks LitePal's nullable and ignore options.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    boolean unique() default false;

    String defaultValue() default "";
}
