/*
 * Static reflection helpers that read the actual type arguments a subclass passes to its generic
 * superclass, optionally creating an instance of one, plus a null check that hands back its
 * argument.
 */
package com.lannetro.soundscape.utils;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

//通过反射获取泛型参数的工具类
public class TUtil {
    /**
     * Reads type argument i of the object's direct generic superclass and calls that class's
     * no-argument constructor; a null object, or an instantiation, access or cast failure, is
     * printed and yields null.
     */
    public static <T> T getNewInstance(Object o, int i) {
        T t = null;
        if (o != null) {
            try {
                t = ((Class<T>) ((ParameterizedType) (o.getClass()
                        .getGenericSuperclass())).getActualTypeArguments()[i])
                        .newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * Returns the Type object itself, cast to T, without creating any instance.
     */
    public static <T> T getInstance(Object o, int i) {
        if (o == null) {
            return null;
        }
        return ((T) ((ParameterizedType) o.getClass().getGenericSuperclass())
                .getActualTypeArguments()[i]);
    }

    /**
     * 判断是否为空，为空时抛出 NullPointerException
     */
    public static <T> T checkNotNull(T value) {
        Objects.requireNonNull(value);
        return value;
    }
}
