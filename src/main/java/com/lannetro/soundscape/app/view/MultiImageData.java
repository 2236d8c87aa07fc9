/*
 * Empty data holder with no fields or methods of its own.
 */
package com.lannetro.soundscape.app.view;

public class MultiImageData {
}
