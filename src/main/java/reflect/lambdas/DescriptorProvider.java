/*
 * Serves two lazily computed values chosen by kind: kind 0 passes an H_2's H and C.b to C.a.e.h
 * and hands the result to TJ.u_2.Y0; any other kind calls B() on an n_2.
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;

public final class DescriptorProvider implements Function0 {
    public final int kind;
    public final Object $this;

    public DescriptorProvider(Object obj, final int kind) {
        this.kind = kind;
        this.$this = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TJ.u_2.Y0(((reflect.lambdas.H_2) $this).C.
                    a.e.h(((reflect.lambdas.H_2) $this).H, ((reflect.lambdas.H_2) $this).C.b));
            // Every kind except 0 lands here, so $this must then be an n_2 or the cast throws
            // ClassCastException.
            default:
                return ((kotlin.reflect.jvm.internal.n_2) $this).B();
        }
    }
}
