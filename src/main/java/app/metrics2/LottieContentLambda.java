/*
 * Captures the arguments of MetricViews.drawMetricValue, including a MutableIntState, and replays
 * the call from invoke. The state object is passed as a reference, so the target sees whatever
 * value it holds at call time rather than a value copied here.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.airbnb.lottie.c_2;
import N6.s_2;

public final class LottieContentLambda implements Function2 {
    public final c_2 composition;
    public final s_2 progress;
    public final float scale;
    public final long id;
    public final String tag;
    /**
     * Kept as the state holder itself, not its int, so updates made elsewhere to this state are
     * visible when invoke runs.
     */
    public final MutableIntState style;
    public final int flags;

    public LottieContentLambda(c_2 composition, s_2 progress, float scale, long id, String tag, MutableIntState style, int flags) {
        this.composition = composition;
        this.progress = progress;
        this.scale = scale;
        this.id = id;
        this.tag = tag;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags with bit 0 set become the changed bits; the second argument to invoke
        // contributes nothing beyond its type check.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MetricViews.drawMetricValue(this.composition, this.progress, this.scale, this.id, this.tag, this.style, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
