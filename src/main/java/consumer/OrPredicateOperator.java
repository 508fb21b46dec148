package consumer;

import java.lang.reflect.Method;
import java.util.function.BinaryOperator;
import java.util.function.Predicate;

/**
 * Combines two predicates with short-circuit OR, so the second runs only when the first is false.
 */
public final class OrPredicateOperator implements BinaryOperator<Predicate<Method>> {
    @Override
    public Predicate<Method> apply(Predicate<Method> first, Predicate<Method> second) {
        return first.or(second);
    }
}
