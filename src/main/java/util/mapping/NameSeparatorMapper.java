/*
 * Applies one of two getters chosen by a final kind: kind 0 casts the argument to AnnotatedMethod
 * and returns its full name, and any other kind casts it to IndicativeSentencesGeneration and
 * returns its separator. An argument of the wrong type throws ClassCastException, and a null
 * argument throws NullPointerException on the call.
 */
package util.mapping;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.util.function.Function;

import org.junit.jupiter.api.IndicativeSentencesGeneration;

public final class NameSeparatorMapper implements Function {
    public final int kind;

    public NameSeparatorMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((AnnotatedMethod) obj).getFullName();
            default:
                return ((IndicativeSentencesGeneration) obj).separator();
        }
    }
}
