/*
 * Holds the arguments of a ClickableIcon.drawClickableIcon call, among them three color longs, a
 * stroke width and a finish callback. It replays the call when Compose restarts this recompose
 * scope.
 */
package app.ui.button;


import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.functions.Function0;




public final class ProgressContent implements Function2 {
    public final Modifier modifier;
    public final int steps;
    public final long trackColor;
    public final long progressColor;
    public final long backgroundColor;
    public final float strokeWidth;
    public final InteractionSource shape;
    public final Function0 onFinished;
    /**
     * changed is the caller's changed mask and is rebuilt on every replay. changed2 is the
     * callee's trailing mask and passes through unchanged.
     */
    public final int changed;
    public final int changed2;

    public ProgressContent(final Modifier modifier, final int steps, final long trackColor, final long progressColor, final long backgroundColor, final float strokeWidth, final InteractionSource shape, final Function0 onFinished, final int changed, final int changed2) {
        super();
        this.modifier = modifier;
        this.steps = steps;
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.backgroundColor = backgroundColor;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
        this.onFinished = onFinished;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // ORing in 0x1 sets the force bit, so a stored mask of 0x180 reaches updateChangedFlags as
        // 0x181 and the icon is redrawn instead of skipped. invoke's own changed argument is
        // ignored.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        ClickableIcon.drawClickableIcon(this.modifier, this.steps, this.trackColor, this.progressColor, this.backgroundColor, this.strokeWidth, this.shape, this.onFinished, composer, n, this.changed2);
        return Unit.INSTANCE;
    }
}
