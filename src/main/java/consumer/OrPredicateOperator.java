package consumer;

import java.lang.reflect.Method;
import java.util.function.BinaryOperator;
import java.util.function.Predicate;

/**
 * Combines two predicates with short-circuit OR, so x2 runs only when x1 is false.
 */
public final class OrPredicateOperator implements BinaryOperator<Predicate<Method>> {
    @Override
    public Predicate<Method> apply(Predicate<Method> x1, Predicate<Method> x2) {
        return x1.or(x2);
    }
}
