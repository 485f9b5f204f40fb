/*
 * Transition that leaves the view untouched and returns false. One shared instance serves every
 * resource type, and the factory hands it out through an unchecked cast, which works because the
 * resource is never used.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition2<R> {
  public static final NoTransition<?> NO_TRANSITION = new NoTransition<Object>();
  public static final TransitionFactory<?> NO_TRANSITION_FACTORY =
      new NoTransitionFactory<Object>();

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
      return (Transition2<R>) NoTransition.NO_TRANSITION;
    }
  }

  @Override
  public boolean transition(R current, ViewAdapter adapter) {
    return false;
  }
}
