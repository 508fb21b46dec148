/*
 * Holds three lazily computed values behind one Function0, selected by kind; $this must match the
 * cast used by the chosen branch.
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

import sK.a0_2;

public final class SwitchLazyProvider implements Function0 {
    public final int kind;
    public final Object $this;

    public SwitchLazyProvider(Object obj, final int kind) {
        this.kind = kind;
        this.$this = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 passes the cL.n_2 context's a0 to H.a.e.e and runs the result through
                // TJ.u_2.Y0.
                return TJ.u_2.Y0(((cL.n_2) $this).H.a.e.e(((cL.n_2) $this).a0));
            case 1:
                // Kind 1 builds a new g_2.a_2 from the g_2's d() on every call.
                return new kotlin.reflect.jvm.internal.impl.types.g_2.a_2(((kotlin.reflect.jvm.internal.impl.types.g_2) $this).d());
            default:
                // Any kind other than 0 and 1, negatives included, needs a
                // KDeclarationContainerImpl.
                return a0_2.a(((KDeclarationContainerImpl) $this).c());
        }
    }
}
