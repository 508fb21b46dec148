package discovery.predicates;

import java.lang.reflect.Modifier;
import java.util.function.Predicate;

import org.apiguardian.api.API;
import org.junit.platform.commons.util.ReflectionUtils;
import org.junit.platform.commons.util.w_2;

/** Predicate that is used to determine if a class is a non-private, top-level or {@code static} nested, non-abstract class */
@API(since = "5.0", status = API.Status.INTERNAL)
public final class StandaloneClassPredicate implements Predicate<Class<?>> {

    /** Determines if the supplied class is a non-private, top-level or {@code static} nested, non-abstract class that is neither local nor anonymous. */
    public static boolean isStandalone(final Class<?> clazz) {
        w_2.d(clazz, "Class must not be null");
        // Every condition must hold: not private, not abstract, neither local nor anonymous, and
        // finally not passing ReflectionUtils.j. Any failure falls through to false.
        if (!Modifier.isPrivate(clazz.getModifiers())) {
            w_2.d(clazz, "Class must not be null");
            if (!Modifier.isAbstract(clazz.getModifiers()) && !clazz.isLocalClass() && !clazz.isAnonymousClass()) {
                return !ReflectionUtils.j(clazz);
            }
        }
        return false;
    }

    @Override
    public boolean test(final Class<?> clazz) {
        // Delegates to the static check, so the instance and static entry points always agree.
        return isStandalone(clazz);
    }

}
