package resetpassword;

import kotlin.jvm.functions.Function0;

/**
 * Passes enabled and onClick unchanged to showSubmitButton on every call. The incoming changed
 * value is replaced by Bp.h_2.j(1).
 */
public final class ConditionalLambda implements iK.o {
    public final boolean enabled;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).intValue();
        int changed = Bp.h_2.j(1);
        ResetPasswordComposablesKt.showSubmitButton(this.enabled, this.onClick, composer, changed);
        return SJ.F_2.a;
    }

    public ConditionalLambda(int i, Function0 function0, boolean z) {
        this.enabled = z;
        this.onClick = function0;
    }
}
