/*
 * Creates the transition for a resource from its data source and whether it is the first.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
  Transition2<R> build(DataSource dataSource, boolean isFirstResource);
}
