/*
 * Field annotation holding a method name, a response class defaulting to Void, and parameter
 * names; CLASS retention keeps it out of runtime reflection.
 */
package com.belrara.common.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @描述:请求地址
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface URL {
    String methodName() default "";

    Class<?> responseObject() default Void.class;

    String[] params() default {};
}
