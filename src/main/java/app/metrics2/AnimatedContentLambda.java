package app.metrics2;

import com.airbnb.lottie.c_2;
import N6.s_2;
import ui.common.PermissionEffects;

/**
 * Replays the captured composition, progress, speed, iterations and tag into
 * MetricViews.drawLottieContent each time invoke runs.
 */
public final class AnimatedContentLambda implements iK.o {
    public final h1.k_2 modifier;
    public final c_2 composition;
    public final s_2 progress;
    public final float speed;
    public final long iterations;
    public final String tag;
    public final int flags;

    public AnimatedContentLambda(h1.k_2 modifier, c_2 composition, s_2 progress, float speed, long iterations, String tag, int flags) {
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
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in 1 keeps bit 0 set whatever flags holds. For example, flags 8 becomes 9.
        int spreadBits = PermissionEffects.spreadBits(this.flags | 1);
        MetricViews.drawLottieContent(this.modifier, this.composition, this.progress, this.speed, this.iterations, this.tag, composer, spreadBits);
        return SJ.F_2.a;
    }
}
