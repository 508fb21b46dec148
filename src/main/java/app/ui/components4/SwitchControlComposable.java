/*
 * Holds the arguments of KeypadKt.Keypad (two floats, two booleans, a single-argument callback,
 * two no-argument callbacks, flags and defaults) and calls it again on the Composer invoke
 * receives.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import function.Function1;
import kotlin.jvm.functions.Function0;

public final class SwitchControlComposable implements Function2 {
    public final boolean fingerprintEnabled;
    /**
     * The only single-argument callback; the two Function0 callbacks are forwarded right after it.
     */
    public final Function1 onNumber;
    public final Function0 onBackspace;
    public final Function0 onFingerprint;
    public final int defaults;
    public final boolean enabled;
    public final float size;
    public final float spacing;
    public final int changed;

    /**
     * The two Function0 parameters arrive onBackspace first, then onFingerprint, matching Keypad's
     * order; swapping them still compiles.
     */
    public SwitchControlComposable(float f, float f2, boolean flag, boolean flag2, Function1 function1, Function0 function0, Function0 function02, int i2, int i3) {
        this.size = f;
        this.spacing = f2;
        this.enabled = flag;
        this.fingerprintEnabled = flag2;
        this.onNumber = function1;
        this.onBackspace = function0;
        this.onFingerprint = function02;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean flag = this.fingerprintEnabled;
        Function0 function0 = this.onFingerprint;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Function1 function1 = this.onNumber;
        // changed gains its lowest bit, so 4 becomes 5; defaults passes through unchanged.
        KeypadKt.Keypad(this.size, this.spacing, this.enabled, flag, function1, this.onBackspace, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
