/*
 * Redraws the reset-password submit button from a stored enabled flag and click callback, so the
 * button can be recomposed on its own.
 */
package resetpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Passes enabled and onClick unchanged to showSubmitButton on every call. The incoming changed
 * value is replaced by RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ConditionalLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Passing 1 sets the lowest changed bit, which Compose treats as a forced call so the
        // callee runs instead of skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ResetPasswordComposablesKt.showSubmitButton(this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }

    public ConditionalLambda(int i, Function0 function0, boolean z) {
        this.enabled = z;
        this.onClick = function0;
    }
}
