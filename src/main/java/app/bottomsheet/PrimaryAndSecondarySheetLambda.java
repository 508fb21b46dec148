/*
 * Replays PrimaryAndSecondarySheet.showSheet with the captured visibility, expanded state and
 * three callbacks, supplying the Composer it is invoked with. Only the first invoke argument is
 * used; the second must be an Integer.
 */
package app.bottomsheet;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PrimaryAndSecondarySheetLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean expanded;

    /**
     * The trailing count argument is not stored, so the flags given to showSheet depend only on
     * the constant passed to updateChangedFlags.
     */
    public PrimaryAndSecondarySheetLambda(boolean visible, Function0 onDismiss, Function0 onPrimary, Function0 onSecondary, boolean expanded, int count) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        Composer composer = (Composer) component;
        ((Integer) other).getClass();
        int l = RecomposeScopeImplKt.updateChangedFlags(1);
        PrimaryAndSecondarySheet.showSheet(this.visible, this.onDismiss, this.onPrimary, this.onSecondary, this.expanded, composer, l);
        return Unit.INSTANCE;
    }
}
