/*
 * Deferred call to StepsDisplayKt.StepsCard, replayed by Compose with the captured modifier, four
 * strings and step count. Each replay passes updateChangedFlags(1) and the stored defaultFlags.
 */
package app.ui.forms;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;





public final class OutlinedTextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String startLabel;
    public final String endLabel;
    public final int steps;
    public final int defaultFlags;

    /**
     * Only defaultFlags is kept of the two trailing ints; changed is not stored.
     */
    public OutlinedTextFieldLambda(Modifier modifier, String title, String subtitle, String startLabel, String endLabel, int steps, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.steps = steps;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed bits are always rebuilt from 1, forcing the card to rerun, while
        // defaultFlags passes through as stored.
        StepsDisplayKt.StepsCard(modifier, title, subtitle, startLabel, endLabel, steps, composer, RecomposeScopeImplKt.updateChangedFlags(1), defaultFlags);
        return Unit.INSTANCE;
    }
}
