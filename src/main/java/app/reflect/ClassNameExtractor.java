/*
 * Maps a Class to f_2.f applied to its simple name. It returns null when f_2.g rejects the name.
 */
package app.reflect;

import function.k_2;

import kotlin.reflect.jvm.internal.impl.name.f_2;

public final class ClassNameExtractor implements k_2 {
    public static final ClassNameExtractor INSTANCE = new ClassNameExtractor();

    @Override
    public final Object invoke(Object cls) {
        String simpleName = ((Class) cls).getSimpleName();
        // A rejected name falls through to the null return below.
        if (!f_2.g(simpleName)) {
            simpleName = null;
        }
        if (simpleName != null) {
            return f_2.f(simpleName);
        }
        return null;
    }
}
