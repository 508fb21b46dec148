/*
 * Tests ConsumerMethods against one fixed Method; for example, a one-parameter method named accept
 * whose parameter type is an annotation matches the accept entry.
 */
package consumer;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class MethodMatchPredicate implements Predicate<ConsumerMethods.ConsumerMethod> {
    public final Method method;

    public MethodMatchPredicate(final Method method) {
        this.method = method;
    }

    @Override
    public boolean test(ConsumerMethods.ConsumerMethod consumerMethod) {
        return consumerMethod.matches(method);
    }
}
