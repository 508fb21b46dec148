/*
 * Stores the modifier, flag, int, HeartRateImpactInfo and two callbacks for
 * MoodImpactContent.AnimatedMoodOverlay and makes that call when invoked. Unlike most of its
 * neighbours, its changed bits come from a fixed literal.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import heartrate.HeartRateImpactInfo;
import kotlin.jvm.functions.Function0;

public final class PopupContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final HeartRateImpactInfo shape;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    /**
     * The final int parameter is dropped without being stored.
     */
    public PopupContentLambda(Modifier modifier, boolean enabled, int flags, HeartRateImpactInfo shape, Function0 onDismiss, Function0 onConfirm, int unused) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The fixed value 196609 is given to updateChangedFlags whatever was passed in; the stored
        // flags field goes to the target only as a positional argument.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(196609);
        MoodImpactContent.AnimatedMoodOverlay(this.modifier, this.enabled, this.flags, this.shape, this.onDismiss, this.onConfirm, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
