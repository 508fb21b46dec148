/*
 * Stores six arguments for GardeNexComposables.GardeNexContent and makes that call each time
 * invoke gets a Composer; the Integer argument must be non-null and is otherwise unused.
 */
package gardenex;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Forwards the six stored values to GardeNexComposables.GardeNexContent. The
 * constructor's changed argument is not stored.
 */
public final class ActionRow implements Function2 {

    public final Modifier modifier;

    public final boolean checked;

    public final boolean enabled;

    /**
     * Passed through as is; this wrapper never calls into it.
     */
    public final CalibrationRepository2 calibrationRepository;

    public final Function1 onCheckedChange;

    public final Function0 onClick;

    public ActionRow(Modifier modifier, boolean checked, boolean enabled, CalibrationRepository2 calibrationRepository, Function1 onCheckedChange, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.calibrationRepository = calibrationRepository;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Always derived from the constant 1, so the flags do not depend on how the call was first
        // made.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer and flags follow the six stored values, which keep constructor order.
        GardeNexComposables.GardeNexContent(this.modifier, this.checked, this.enabled, this.calibrationRepository, this.onCheckedChange, this.onClick, composer, changedFlags);
        return Unit.a;
    }
}
