package com.belrara.model.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @描述:模型接口对应的Retrofit接口(StockAPI、UserAPI)
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface API {
    /**
     * On a method this overrides the one given on its interface.
     */
    Class<?> value();
}
