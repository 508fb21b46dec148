/*
 * Replays a ConfirmationDialog.show call with a fixed enabled flag and two stored callbacks
 * whenever Compose invokes it with a Composer.
 */
package app.ui.flags;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;


import kotlin.jvm.functions.Function0;


public final class FlagActionLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * The leading int is discarded; only the two callbacks and the enabled flag are kept.
     */
    public FlagActionLambda(int n, Function0 function0, Function0 function02, boolean bl) {
        this.enabled = bl;
        this.onPrimary = function0;
        this.onSecondary = function02;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // ConfirmationDialog.show takes the flags and composer first and enabled last, which
        // differs from the constructor order.
        ConfirmationDialog.show(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onPrimary, this.onSecondary, this.enabled);
        return Unit.INSTANCE;
    }
}
