package discovery.predicates;

import org.apiguardian.api.API;
import org.junit.jupiter.api.r_2;

/** Predicate that is used to determine if a method is a non-private, non-abstract *test factory* method */
@API(since = "5.0", status = API.Status.INTERNAL)
public final class TestFactoryMethodPredicate extends AnnotatedMethodPredicate {

    public TestFactoryMethodPredicate() {
        // Passing false means a matching method must have a non-void return type, unlike test and
        // template methods.
        super(r_2.class, false);
    }

}
