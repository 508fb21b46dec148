/*
 * Replays AppUtilsKt.showSeePlanPrompt with a captured visibility flag, title, and confirm and
 * dismiss callbacks.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.cv.session.AppUtilsKt;

import kotlin.jvm.functions.Function0;

public final class DialogLambda implements Function2 {
    public final boolean visible;
    public final String title;
    /**
     * onConfirm and onDismiss are forwarded only; invoke calls neither.
     */
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public DialogLambda(boolean visible, String title, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.visible = visible;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed and then discarded, so it must not be null.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        boolean visible = this.visible;
        String title = this.title;
        Function0 onConfirm = this.onConfirm;
        Function0 onDismiss = this.onDismiss;
        // Fixed mask 1: only the force bit, with no per-argument change information.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep the constructor order: visible, title, onConfirm, onDismiss.
        AppUtilsKt.showSeePlanPrompt(visible, title, onConfirm, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
