package discovery.predicates;

import org.apiguardian.api.API;
import org.junit.jupiter.api.q_2;

/** Predicate that is used to determine if a method is a non-private, non-abstract *test* method */
@API(since = "5.0", status = API.Status.INTERNAL)
public final class TestMethodPredicate extends AnnotatedMethodPredicate {

    public TestMethodPredicate() {
        // Passing true means a matching method must return void.
        super(q_2.class, true);
    }

}
