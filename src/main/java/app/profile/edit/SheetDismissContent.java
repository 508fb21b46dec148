/*
 * Function2 that redraws showSheetWithAction with the dismissable flag and the callback captured
 * at construction.
 */
package app.profile.edit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class SheetDismissContent implements Function2 {
    
    public final boolean dismissable;

    public final Function0 onDismiss;

    /**
     * The boolean anchor becomes dismissable and action becomes onDismiss. dismissableValue is not
     * stored.
     */
    public SheetDismissContent(int dismissableValue, Function0 action, boolean anchor) {
        this.dismissable = anchor;
        this.onDismiss = action;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();
        // The caller's flags are only checked to be an Integer. The flags passed on come from
        // updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EditProfileSheetsKt.showSheetWithAction(
                dismissable,
                onDismiss,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
