/*
 * Open, empty AnimatorListenerAdapter subclass; subclasses override only the callbacks they need.
 */
package com.lannetro.soundscape.common.simple

import android.animation.AnimatorListenerAdapter

open class SimpleAnimalListener : AnimatorListenerAdapter()
