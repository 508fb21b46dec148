/*
 * Maps a ConsumerMethod to its annotationIndex, boxed; for the convert entry that is 2.
 */
package consumer;

import java.util.function.Function;

public final class AnnotationIndexFunction implements Function<ConsumerMethods.ConsumerMethod, Integer> {
  @Override
  public Integer apply(ConsumerMethods.ConsumerMethod consumerMethod) {
    return consumerMethod.annotationIndex;
  }
}
