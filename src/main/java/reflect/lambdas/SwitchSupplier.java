/*
 * Selects by kind: kind 0 hands a cL.n_2 to Aj.C_2.j, and any other kind wraps an h_2 in an
 * h_2.a_2.
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object $this;

    public SwitchSupplier(Object obj, final int kind) {
        this.kind = kind;
        this.$this = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Aj.C_2.j((cL.n_2) $this);
            default:
                // A new wrapper is built on each invoke, so each caller gets a distinct instance.
                return new kotlin.reflect.jvm.internal.h_2.a_2<>((kotlin.reflect.jvm.internal.h_2) $this);
        }
    }
}
