/*
 * Integer id constants for the names all, item, position and presenter.
 */
package my.ktx.helper;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int position = 2;

  public static final int presenter = 3;
}
