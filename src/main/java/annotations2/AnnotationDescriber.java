/*
 * Produces a text rendering of an annotation from its type and argument map each time it is
 * invoked as a Kotlin Function0, and returns the string as an Object.
 */
package annotations2;

import TJ.u_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AnnotationDescriber implements Function0 {
    public final Class $annotationType;
    public final Map $arguments;

    public AnnotationDescriber(Class annotationType, Map arguments) {
        this.$annotationType = annotationType;
        this.$arguments = arguments;
    }

    // Renders as @CanonicalName(entry, entry, ...)
    @Override
    public final Object invoke() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('@');
        // getCanonicalName returns null for local and anonymous classes, and appending a null
        // String writes null, so such a type renders as @null.
        String canonicalName = this.$annotationType.getCanonicalName();
        stringBuilder.append(canonicalName);
        u_2.m0(this.$arguments.entrySet(), stringBuilder, ", ", "(", ")", AnnotationEntryFormatter.INSTANCE, 48);
        return stringBuilder.toString();
    }
}
