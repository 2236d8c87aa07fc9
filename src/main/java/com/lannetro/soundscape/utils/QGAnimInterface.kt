/*
 * Base class whose start does nothing; subclasses must supply end.
 */
package com.lannetro.soundscape.utils

abstract class QGAnimInterface {
    fun start(){

    }

    abstract fun end()
}
