/*
 * Wraps one annotation in an immutable one-element list for callers expecting a collection; a null
 * annotation yields a list holding null.
 */
package consumer;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Function;

public final class SingletonAnnotationFunction implements Function<Annotation, Collection<? extends Annotation>> {
  @Override
  public Collection<? extends Annotation> apply(Annotation annotation) {
    return Collections.singletonList(annotation);
  }
}
