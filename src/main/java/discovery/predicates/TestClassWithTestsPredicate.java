/*
 * Accepts a class only if it passes StandaloneClassPredicate.isStandalone. It must then also
 * either have a method found by ReflectionUtils.c with the combined test, factory or template
 * predicate, or yield at least one class accepted by NestedClassPredicate. The method check runs
 * first and returns early, so nested classes are searched only when no matching method is found.
 */
package discovery.predicates;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.function.Predicate;

import org.apiguardian.api.API;
import org.junit.platform.commons.util.ReflectionUtils;
import org.junit.platform.commons.util.w_2;

/**
 * Predicate that is used to determine if a class is a standalone class (i.e,
 * non-private, non-abstract and not inner) and has tests either in its inner
 * classes or within the class itself.
 */
@API(since = "5.1", status = API.Status.INTERNAL)
public final class TestClassWithTestsPredicate implements Predicate<Class<?>> {

    /**
     * A method matches if any of the three predicates accepts it; evaluation stops at the first
     * one that does.
     */
    public static final Predicate<Method> testMethodPredicate = new TestMethodPredicate()//
            .or(new TestFactoryMethodPredicate())//
            .or(new TestTemplateMethodPredicate());

    public static final StandaloneClassPredicate standaloneClassPredicate = new StandaloneClassPredicate();

    public static final NestedClassPredicate nestedClassPredicate = new NestedClassPredicate();

    @Override
    public boolean test(final Class<?> input) {
        if (!StandaloneClassPredicate.isStandalone(input)) {
            return false;
        }
        w_2.d(input, "Class must not be null");
        w_2.d(testMethodPredicate, "Predicate must not be null");
        if (ReflectionUtils.c(input, testMethodPredicate).isPresent()) {
            return true;
        }
        w_2.d(input, "Class must not be null");
        w_2.d(nestedClassPredicate, "Predicate must not be null");
        LinkedHashSet nestedClasses = new LinkedHashSet<>();
        ReflectionUtils.d(input, nestedClassPredicate, nestedClasses);
        // Copying into a list only feeds the isEmpty check. The result is true when at least one
        // nested class was collected into the set.
        return !Collections.unmodifiableList(new ArrayList<>(nestedClasses)).isEmpty();
    }
}
