package app.metrics2;

import app.intensity.IntensityInfo;
import kotlin.jvm.functions.Function0;
import ui.common.PermissionEffects;

/**
 * Forwards the captured modifier, state, colors and both click callbacks to
 * MetricAnimatedVisibility. The final constructor int is ignored.
 */
public final class ClickableContentLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final int flags;
    public final IntensityInfo colors;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ClickableContentLambda(h1.k_2 modifier, boolean enabled, int flags, IntensityInfo colors, Function0 onClick, Function0 onLongClick, int unused) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast but its value is unused. Null or a non-Integer throws before
        // rendering.
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        int spreadBits = PermissionEffects.spreadBits(1);
        LiveMetricCardKt.MetricAnimatedVisibility(this.modifier, this.enabled, this.flags, this.colors, this.onClick, this.onLongClick, composer, spreadBits);
        return SJ.F_2.a;
    }
}
