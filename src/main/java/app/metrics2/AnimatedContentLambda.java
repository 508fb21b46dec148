/*
 * Stores the seven arguments for MetricViews.drawLottieContent so the call can be made later as a
 * two-argument function of a Composer and an Integer. Each field is set once in the constructor
 * and read only by invoke, which passes them on in constructor order.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.airbnb.lottie.c_2;
import N6.s_2;

public final class AnimatedContentLambda implements Function2 {
    public final Modifier modifier;
    public final c_2 composition;
    public final s_2 progress;
    public final float speed;
    public final long iterations;
    public final String tag;
    public final int flags;

    public AnimatedContentLambda(Modifier modifier, c_2 composition, s_2 progress, float speed, long iterations, String tag, int flags) {
        this.modifier = modifier;
        this.composition = composition;
        this.progress = progress;
        this.speed = speed;
        this.iterations = iterations;
        this.tag = tag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the stored flags before updateChangedFlags spreads them, so stored
        // flags of 4 go in as 5; the caller's changed value is ignored.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MetricViews.drawLottieContent(this.modifier, this.composition, this.progress, this.speed, this.iterations, this.tag, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
