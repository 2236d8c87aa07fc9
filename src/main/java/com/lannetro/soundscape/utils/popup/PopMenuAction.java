/*
 * Declares a class with no fields or methods.
 */
package com.lannetro.soundscape.utils.popup;

public class PopMenuAction {
}
