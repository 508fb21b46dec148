/*
 * Holds six arguments for GardeNexComposables.GardeNexContent and repeats that call with the
 * Composer given to invoke; the Integer argument is unboxed and ignored.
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
 * Makes the same GardeNexContent call as ActionRow with the same argument order, so both
 * give the same content for the same inputs.
 */
public final class SecondaryActionRow implements Function2 {

    public final Modifier modifier;

    public final boolean checked;

    public final boolean enabled;

    public final CalibrationRepository2 calibrationRepository;

    public final Function1 onCheckedChange;

    public final Function0 onClick;

    /**
     * The changed argument is dropped; the other six go straight into the fields.
     */
    public SecondaryActionRow(Modifier modifier, boolean checked, boolean enabled, CalibrationRepository2 calibrationRepository, Function1 onCheckedChange, Function0 onClick, int changed) {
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
        // Flags come from the constant 1 on every call, not from the Integer passed to invoke.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // onCheckedChange and onClick are passed to GardeNexContent and never called here.
        GardeNexComposables.GardeNexContent(this.modifier, this.checked, this.enabled, this.calibrationRepository, this.onCheckedChange, this.onClick, composer, changedFlags);
        return Unit.a;
    }
}
