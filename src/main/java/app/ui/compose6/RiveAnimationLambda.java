/*
 * Captures every argument of one RiveAnimationFromId call, so the call can be replayed later as a
 * two-argument composable lambda. invoke takes the Composer from its first argument. It requires
 * the second argument to be a non-null Integer but does not use its value. It then recomputes the
 * three changed words and passes everything back in the stored order, with defaults unchanged.
 */
package app.ui.compose6;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.rive.runtime.kotlin.core.Fit;
import app.rive.runtime.kotlin.core.Loop;

import java.util.Map;

import lambdas.BiLambda;
import lambdas.Callback;
import modifiers.UiModifier;

public final class RiveAnimationLambda implements BiLambda {
    public final UiModifier modifier;
    public final int animationId;
    public final boolean autoPlay;
    public final boolean clipContent;
    public final Fit fit;
    public final Alignment alignment;
    public final Loop loop;
    /**
     * Forwarded as it was passed in; this class neither copies nor reads the map.
     */
    public final Map inputs;
    public final Callback onClick;
    public final Callback onPlay;
    public final Callback onPause;
    public final Callback onStop;
    /**
     * Stored raw; only invoke transforms them, so repeated invokes derive the same words from the
     * same stored values.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * The fields mirror RiveAnimationFromId's parameters in the same order. The changed, changed1,
     * changed2 and defaults values are flag words for RecomposeScopeImplKt and are not UI settings.
     */
    public RiveAnimationLambda(UiModifier modifier, int animationId, boolean autoPlay, boolean clipContent, Fit fit,
            Alignment alignment, Loop loop, Map inputs, Callback onClick, Callback onPlay, Callback onPause,
            Callback onStop, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.animationId = animationId;
        this.autoPlay = autoPlay;
        this.clipContent = clipContent;
        this.fit = fit;
        this.alignment = alignment;
        this.loop = loop;
        this.inputs = inputs;
        this.onClick = onClick;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the first word only; for example changed = 4 becomes 5 before
        // updateChangedFlags. The other two words go through updateChangedFlags as stored.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // The Composer goes after onStop and before the three recomputed flag words.
        RiveAnimationKt.RiveAnimationFromId(this.modifier, this.animationId, this.autoPlay, this.clipContent, this.fit,
                this.alignment, this.loop, this.inputs, this.onClick, this.onPlay, this.onPause, this.onStop, composer,
                updated, updated1, updated2, this.defaults);
        return Unit.INSTANCE;
    }
}
