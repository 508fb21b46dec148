package app.metrics2;

import heartrate.HeartRateImpactInfo;
import kotlin.jvm.functions.Function0;
import ui.common.PermissionEffects;

/**
 * Replays the captured arguments into MoodImpactContent.AnimatedMoodOverlay on every invoke. The
 * last constructor int is ignored.
 */
public final class PopupContentLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final int flags;
    public final HeartRateImpactInfo shape;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public PopupContentLambda(h1.k_2 modifier, boolean enabled, int flags, HeartRateImpactInfo shape, Function0 onDismiss, Function0 onConfirm, int unused) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is only cast. A null or non-Integer value throws before anything renders.
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        int spreadBits = PermissionEffects.spreadBits(196609);
        MoodImpactContent.AnimatedMoodOverlay(this.modifier, this.enabled, this.flags, this.shape, this.onDismiss, this.onConfirm, composer, spreadBits);
        return SJ.F_2.a;
    }
}
