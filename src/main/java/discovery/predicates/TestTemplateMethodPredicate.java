package discovery.predicates;

import org.apiguardian.api.API;
import org.junit.jupiter.api.s_2;

/** Predicate that is used to determine if a method is a non-private, non-abstract *test template* method */
@API(since = "5.0", status = API.Status.INTERNAL)
public final class TestTemplateMethodPredicate extends AnnotatedMethodPredicate {

    public TestTemplateMethodPredicate() {
        // Passing true means that, like test methods, a matching template method must return void.
        super(s_2.class, true);
    }

}
