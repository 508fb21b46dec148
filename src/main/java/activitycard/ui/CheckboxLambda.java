/*
 * Repeats an ActivityCheckbox call for the captured modifier, config and enabled flag each time it
 * is invoked with a Composer.
 */
package activitycard.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import activity.card.ActivityCardConfig;



public final class CheckboxLambda implements Function2 {
    public final Modifier modifier;
    public final ActivityCardConfig config;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Unlike most sibling lambdas, this one takes the mask first. That matches ActivityCheckbox,
     * which also takes the mask and Composer before its other arguments.
     */
    public CheckboxLambda(int changedFlags, Modifier modifier, ActivityCardConfig config,
                          boolean enabled) { super(); this.modifier = modifier; this.config = config; this.enabled = enabled; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        ActivityCardPartsKt.ActivityCheckbox(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, modifier, config, enabled);
        return Unit.INSTANCE;
    }
}
