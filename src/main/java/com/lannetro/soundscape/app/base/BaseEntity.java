/*
 * An empty Serializable base, so subclasses can go into a Bundle.
 */
package com.lannetro.soundscape.app.base;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
