/*
 * Re-runs PermissionRationaleKt.RationaleSheet with a captured visibility flag, dismiss callback
 * and PermissionInformation, passing along the Composer it is invoked with.
 */
package app.bottomsheet;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import permission.PermissionInformation;

public final class RationaleSheetLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final PermissionInformation information;
    public final int changed;

    public RationaleSheetLambda(boolean visible, Function0 onDismiss, PermissionInformation information, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.information = information;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        Composer composer = (Composer) component;
        ((Integer) other).intValue();
        // changed | 1 sets the lowest bit, so a captured 0 becomes 1 and 4 becomes 5 before
        // updateChangedFlags runs.
        int l = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PermissionRationaleKt.RationaleSheet(this.visible, this.onDismiss, this.information, composer, l);
        return Unit.INSTANCE;
    }
}
