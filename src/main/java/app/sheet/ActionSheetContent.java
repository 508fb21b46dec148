/*
 * Stores the arguments for SheetComposablesKt.showSheet (an enabled flag, a Milestone, and confirm
 * and dismiss actions) and replays them when Compose invokes this Function2.
 */
package app.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.care.model.Milestone;

import kotlin.jvm.functions.Function0;

public final class ActionSheetContent implements Function2 {

    public final Function0 onDismiss;
    public final Milestone state;
    public final Function0 onConfirm;
    public final boolean enabled;

    public ActionSheetContent(boolean enabled, Milestone state, Function0 onConfirm, Function0 onDismiss, int mask) {
        this.enabled = enabled;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored; a fixed 1 passed through updateChangedFlags is sent as the flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SheetComposablesKt.showSheet(this.enabled, this.state, this.onConfirm, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
