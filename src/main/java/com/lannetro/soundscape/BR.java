/*
 * Integer ids for data-binding variables, numbered from zero upward.
 */
package com.lannetro.soundscape;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int position = 2;

  public static final int presenter = 3;
}
