/*
 * Captures a grounding-moment video UI state and four callbacks. When invoked with a Composer, it
 * passes them in the same order to GroundingMomentVideo, with changed flags from
 * updateChangedFlags(1).
 */
package app.ui.state;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;


public final class ActionComposableLambda implements Function2 {
    public final LorraLiaGroundingMomentVideoUiState holder;
    public final Function0 onShow;
    public final Function0 onHide;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * The four Function0 parameters share one type, so their order must match the
     * GroundingMomentVideo call or the callbacks get swapped without any error.
     */
    public ActionComposableLambda(LorraLiaGroundingMomentVideoUiState holder, Function0 onShow,
                                  Function0 onHide, Function0 onConfirm, Function0 onDismiss, int unused) {
        this.holder = holder;
        this.onShow = onShow;
        this.onHide = onHide;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GroundingMomentVideoKt.GroundingMomentVideo(holder, onShow, onHide, onConfirm, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
