/*
 * Holds the ten values needed by MetricViews.drawAnimatedMetric and replays that call when given a
 * Composer. The three longs (id, color and fontSize) sit beside the int style and the float alpha,
 * and all are passed through unchanged in the same order.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class StyledTextLambda implements Function2 {
    public final Modifier modifier;
    public final long id;
    public final int style;
    public final long color;
    public final String text;
    public final long fontSize;
    public final String label;
    public final boolean singleLine;
    public final float alpha;
    public final int flags;

    public StyledTextLambda(Modifier modifier, long id, int style, long color, String text, long fontSize, String label, boolean singleLine, float alpha, int flags) {
        this.modifier = modifier;
        this.id = id;
        this.style = style;
        this.color = color;
        this.text = text;
        this.fontSize = fontSize;
        this.label = label;
        this.singleLine = singleLine;
        this.alpha = alpha;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the stored flags, with bit 0 forced on, decide the changed bits; the Integer given
        // to invoke does not.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The three long arguments are positional and share one type, so reordering fields or
        // parameters would compile and silently change what each one means.
        MetricViews.drawAnimatedMetric(this.modifier, this.id, this.style, this.color, this.text, this.fontSize, this.label, this.singleLine, this.alpha, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
