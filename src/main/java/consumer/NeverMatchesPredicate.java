/*
 * Rejects every Method: test reads ConsumerMethods.methods but returns false regardless of the
 * method or the list.
 */
package consumer;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Predicate;

public final class NeverMatchesPredicate implements Predicate<Method> {
  @Override
  public boolean test(Method method) {
    List<ConsumerMethods.ConsumerMethod> methods = ConsumerMethods.methods;
    return false;
  }
}
