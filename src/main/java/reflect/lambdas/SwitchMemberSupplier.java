/*
 * Holds two lazily computed values behind one Function0, chosen by kind. Kind 0 merges name sets
 * from a cL.x_2. Any other kind reads a class file's Kotlin header and parses its metadata into a
 * Triple. Both branches can return null.
 */
package reflect.lambdas;

import kotlin.Pair;
import kotlin.Triple;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public final class SwitchMemberSupplier implements Function0 {
    public final int kind;
    public final Object $this;

    public SwitchMemberSupplier(Object obj, final int kind) {
        this.kind = kind;
        this.$this = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final Set<kotlin.reflect.jvm.internal.impl.name.f_2> excludedNames = ((cL.x_2) $this).n();
                // When n() gives null, the result is null. Otherwise m() is combined with the
                // iterable from c.e(), and that result with the n() set, each step through
                // D.a_2.m.
                return (excludedNames == null) ? null : D.a_2.m(D.a_2.
                    m(((cL.x_2) $this).m(), (Iterable) ((cL.x_2) $this).c.e()), (Iterable) excludedNames);
            default:
                final kotlin.reflect.jvm.internal.t_2.a_2 lazyClassFile = ((kotlin.reflect.jvm.internal.k_2.a_2) $this).c;
                final pK.k_2<Object> property = kotlin.reflect.jvm.internal.k_2.a_2.g[0];
                // Invoking the lazy holder yields the class file; a null file ends with a null
                // result.
                final BK.f_2 classFile = (BK.f_2) lazyClassFile.invoke();
                if (classFile == null) {
                    return null;
                }
                final KotlinClassHeader b2 = classFile.b;
                if (b2 == null) {
                    return null;
                }
                final String[] data = b2.c;
                final String[] strings = b2.e;
                // Parsing needs both the data and strings arrays; if either is missing the result
                // is null.
                if (data == null || strings == null) {
                    return null;
                }
                // PK.g_2.h turns the two arrays into a Pair; its a part is cast to PK.e_2 and its
                // d part to a metadata f_2.
                final Pair h = PK.g_2.h(data, strings);
                final PK.e_2 first = (PK.e_2) h.a;
                final kotlin.reflect.jvm.internal.impl.metadata.f_2 second = (kotlin.reflect.jvm.internal.impl.metadata.f_2) h.d;
                // The triple holds the two parsed parts followed by the header's b value, in that
                // order.
                return new Triple<>(first, second, b2.b);
        }
    }
}
