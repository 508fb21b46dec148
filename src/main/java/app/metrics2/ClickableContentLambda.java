/*
 * Holds the arguments for LiveMetricCardKt.MetricAnimatedVisibility and replays that call when
 * invoked with a Composer. The boolean, the int and the two callbacks are passed through
 * unchanged, and no state is shared beyond these final fields.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.intensity.IntensityInfo;
import kotlin.jvm.functions.Function0;

public final class ClickableContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final IntensityInfo colors;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * The trailing int is accepted but never stored, so no value passed there can affect invoke.
     */
    public ClickableContentLambda(Modifier modifier, boolean enabled, int flags, IntensityInfo colors, Function0 onClick, Function0 onLongClick, int unused) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits come from the constant 1, not from the stored flags field, which
        // reaches the target only as an ordinary positional argument.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        LiveMetricCardKt.MetricAnimatedVisibility(this.modifier, this.enabled, this.flags, this.colors, this.onClick, this.onLongClick, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
