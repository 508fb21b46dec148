package gardenex;

import obvera.Modifier;

import runtime.Composer;

import results.Unit;

import function.Function1;
import function.Function2;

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
        // obj2 must be a non-null Integer. Its value is not used, and the flags come from the
        // constant 1 alone.
        int changedFlags = Bp.h_2.j(1);
        GardeNexComposables.GardeNexContent(this.modifier, this.checked, this.enabled, this.calibrationRepository, this.onCheckedChange, this.onClick, composer, changedFlags);
        return Unit.a;
    }
}
