/*
 * Returns a T from make, whose throws clause permits the checked exceptions of reflective
 * construction.
 */
package com.lannetro.soundscape.app.view;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {

    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
