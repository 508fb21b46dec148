/*
 * Restart block for a session actions sheet. It holds a visibility flag, a CbtSessions collection,
 * a title and two callbacks, and runs SessionComposables.SessionActions with them on each invoke.
 * The constructor's changed argument is not stored, so the flags are always updateChangedFlags(1).
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;

import app.sections.CbtSessions;



public final class SheetLambda implements Function2 {
    public final Function1 content;
    public final Function0 onDismiss;
    public final CbtSessions items;
    public final String title;
    public final boolean visible;

    public SheetLambda(boolean visible, CbtSessions items, String title, Function1 onSheetAction, Function0 onSheetDismiss, int changed) {
        this.visible = visible;
        this.items = items;
        this.title = title;
        // Holds onSheetAction, which the sheet receives as its Function1 argument.
        this.content = onSheetAction;
        this.onDismiss = onSheetDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The flags are fixed at updateChangedFlags(1), whatever integer is passed to invoke.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SessionComposables.SessionActions(this.visible, this.items, this.title, this.content, this.onDismiss, (Composer) composerArg, i);
        return Unit.INSTANCE;
    }
}
