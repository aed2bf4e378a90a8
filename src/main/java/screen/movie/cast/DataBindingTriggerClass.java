/*
 * An empty public class with only a no-argument constructor.
 */
package screen.movie.cast;

public class DataBindingTriggerClass {
  public DataBindingTriggerClass() {

  }
}
