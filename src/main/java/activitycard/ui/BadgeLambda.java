/*
 * Captures the arguments of one ActivityBadge call so that invoking it with just a Composer
 * repeats that call. The second invoke argument is ignored, and the result is always
 * Unit.INSTANCE.
 */
package activitycard.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import activity.card.ActivityCardConfig;


public final class BadgeLambda implements Function2 {
    public final ActivityCardConfig config;
    public final float aspectRatio;
    public final Function1 modifier;
    public final int changedFlags;

    public BadgeLambda(ActivityCardConfig config, float aspectRatio, Function1 modifier,
                       int changedFlags) { super(); this.config = config; this.aspectRatio = aspectRatio; this.modifier = modifier; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        // Bit 0 of the stored mask is forced on before updateChangedFlags, so a captured 0 arrives
        // as updateChangedFlags(1) and a captured 1 stays 1.
        ActivityCardPartsKt.ActivityBadge(config, aspectRatio, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
