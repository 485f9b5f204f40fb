/*
 * Contract for moving a resource into a view through the adapter; returns whether it did so.
 */
package app.transition;

public interface Transition2<R> {
  interface ViewAdapter {

  }
  boolean transition(R current, ViewAdapter adapter);
}
