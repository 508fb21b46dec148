package discovery.predicates;

import java.lang.reflect.Modifier;
import java.util.function.Predicate;

import org.apiguardian.api.API;
import org.junit.jupiter.api.n_2;
import org.junit.platform.commons.util.ReflectionUtils;
import org.junit.platform.commons.util.f_2;
import org.junit.platform.commons.util.w_2;

/** Predicate that is used to determine if a class is a non-private inner class annotated with {@link n_2} */
@API(since = "5.0", status = API.Status.INTERNAL)
public final class NestedClassPredicate implements Predicate<Class<?>> {

    /**
     * Private classes, and classes that fail ReflectionUtils.j, return false before any annotation
     * lookup is done.
     */
    @Override
    public boolean test(final Class<?> clazz) {
        w_2.d(clazz, "Class must not be null");
        if (Modifier.isPrivate(clazz.getModifiers()) || !ReflectionUtils.j(clazz)) {
            return false;
        }
        // From here only the presence of an n_2 annotation, as reported by f_2.a, decides the
        // result.
        return f_2.a(clazz, n_2.class).isPresent();
    }

}
