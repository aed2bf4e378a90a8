/*
 * Holds one public int constant, _all, fixed at zero.
 */
package screen.movie.cast;

public class BR {
  public static final int _all = 0;
}
