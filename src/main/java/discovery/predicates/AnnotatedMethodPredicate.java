package discovery.predicates;

import java.lang.reflect.Modifier;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.junit.platform.commons.util.f_2;
import org.junit.platform.commons.util.w_2;

/**
 * Base for method predicates that differ only in annotation type and return-type rule. test is
 * final, so subclasses cannot alter the checks.
 */
public abstract class AnnotatedMethodPredicate implements Predicate<Method> {

    public final Class<? extends Annotation> annotationType;
    public final boolean requiresVoidReturnType;

    /**
	 * Creates a new instance of {@link AnnotatedMethodPredicate},
	 * 
	 * @param annotationType the annotation a matching method must carry
	 * @param requiresVoidReturnType whether a matching method must return {@code void}; if {@code false}, it must not
	 */
	public AnnotatedMethodPredicate(final Class<? extends Annotation> annotationType, final boolean requiresVoidReturnType) {
        this.annotationType = annotationType;
        this.requiresVoidReturnType = requiresVoidReturnType;
    }

    @Override
    public final boolean test(final Method candidate) {
        w_2.d(candidate, "Member must not be null");
        // Static and then private methods are rejected before return type or annotation are
        // examined.
        if (Modifier.isStatic(candidate.getModifiers())) {
            return false;
        }
        w_2.d(candidate, "Member must not be null");
        if (Modifier.isPrivate(candidate.getModifiers())) {
            return false;
        }
        w_2.d(candidate, "Member must not be null");
        // The annotation lookup runs last, only for non-abstract methods whose return type already
        // fits the rule.
        return !Modifier.isAbstract(candidate.getModifiers())
            && (candidate.getReturnType() == void.class) == this.requiresVoidReturnType
            && f_2.a(candidate, this.annotationType).isPresent();
    }

}
