/*
 * Captures the arguments of ToastKt.CustomToast, including a ToastDataConfig, two packed colors,
 * ToastOptions, ToastBehavior and a dismiss callback, and calls it again on the Composer passed to
 * invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import toastspec.ToastBehavior;
import toastspec.ToastOptions;

import kotlin.jvm.functions.Function0;

public final class IndicatorComposable implements Function2 {
    public final ToastOptions options;
    public final Function0 onDismiss;
    public final int defaults;
    public final ToastBehavior behavior;
    /**
     * backgroundColor and contentColor are both longs passed by position in that order, so their
     * order in the constructor call matters.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final Modifier modifier;
    /**
     * Flags of the first call; invoke sets their lowest bit before updateChangedFlags, turning 12
     * into 13.
     */
    public final int changed;
    public final ToastDataConfig config;

    public IndicatorComposable(Modifier modifier2, ToastDataConfig toastDataConfig, long j2, long j3, ToastOptions toastOptions, ToastBehavior toastBehavior, Function0 function0, int i2, int i3) {
        this.modifier = modifier2;
        this.config = toastDataConfig;
        this.backgroundColor = j2;
        this.contentColor = j3;
        this.options = toastOptions;
        this.behavior = toastBehavior;
        this.onDismiss = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ToastOptions toastOptions = this.options;
        ((Number) obj2).intValue();
        // The unboxed int is discarded; only the Composer and the stored fields reach CustomToast.
        ToastKt.CustomToast(this.modifier, this.config, this.backgroundColor, this.contentColor, toastOptions, this.behavior, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
