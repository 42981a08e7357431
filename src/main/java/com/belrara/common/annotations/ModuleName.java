/*
 * Runtime-retained annotation for types that carries one Class value and an isAnnotation flag,
 * which defaults to true.
 */
package com.belrara.common.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @描述:模块名
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ModuleName {
    Class<?> value();

    boolean isAnnotation() default true;
}
