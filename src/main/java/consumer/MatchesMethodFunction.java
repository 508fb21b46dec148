/*
 * Turns each ConsumerMethod into a Method predicate that delegates to its matches check of name,
 * parameter count and annotation parameter.
 */
package consumer;

import java.lang.reflect.Method;
import java.util.function.Function;
import java.util.function.Predicate;

public final class MatchesMethodFunction implements Function<ConsumerMethods.ConsumerMethod, Predicate<Method>> {
  @Override
  public Predicate<Method> apply(ConsumerMethods.ConsumerMethod consumerMethod) {
    return consumerMethod::matches;
  }
}
