package app.reflect;

import function.k_2;

public final class AnonymousClassCheck implements k_2 {
    public static final AnonymousClassCheck INSTANCE = new AnonymousClassCheck();

    // True when the class has an empty simple name, as anonymous classes do.
    @Override
    public final Object invoke(Object cls) {
        // A null argument, or one that is not a Class, throws here.
        return Boolean.valueOf(((Class) cls).getSimpleName().length() == 0);
    }
}
