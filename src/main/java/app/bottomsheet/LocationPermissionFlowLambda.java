/*
 * Holds every argument of PermissionRationaleKt.LocationPermissionFlow (four permission-state
 * booleans, a result callback, a request code and six no-argument callbacks) and makes that call
 * again when invoked with a Composer. The second invoke argument must be an Integer, because the
 * cast fails otherwise, but its value is never read.
 */
package app.bottomsheet;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionFlowLambda implements Function2 {
    public final boolean hasFine;
    public final boolean hasCoarse;
    public final boolean showRationale;
    public final boolean showSettings;
    public final Function1 onResult;
    public final int requestCode;
    public final Function0 onGranted;
    public final Function0 onDenied;
    public final Function0 onSkip;
    public final Function0 onSettings;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    /**
     * Comes from the constructor's final argument; changedFlags is accepted but not kept. It is
     * passed untouched after the updateChangedFlags result.
     */
    public final int changed;

    public LocationPermissionFlowLambda(boolean hasFine, boolean hasCoarse, boolean showRationale, boolean showSettings, Function1 onResult, int requestCode, Function0 onGranted, Function0 onDenied, Function0 onSkip, Function0 onSettings, Function0 onCancel, Function0 onDismiss, int changedFlags, int changed) {
        this.hasFine = hasFine;
        this.hasCoarse = hasCoarse;
        this.showRationale = showRationale;
        this.showSettings = showSettings;
        this.onResult = onResult;
        this.requestCode = requestCode;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.onSkip = onSkip;
        this.onSettings = onSettings;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        Composer composer = (Composer) component;
        ((Integer) other).getClass();
        // The flags come from the constant 1, so they do not vary with anything captured.
        int l = RecomposeScopeImplKt.updateChangedFlags(1);
        PermissionRationaleKt.LocationPermissionFlow(this.hasFine, this.hasCoarse, this.showRationale, this.showSettings, this.onResult, this.requestCode, this.onGranted, this.onDenied, this.onSkip, this.onSettings, this.onCancel, this.onDismiss, composer, l, this.changed);
        return Unit.INSTANCE;
    }
}
