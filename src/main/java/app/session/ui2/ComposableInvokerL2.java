/*
 * Replays ExerciseHistoryCardsKt.showVideoInfoCard with an enabled flag, three strings and a
 * value-change callback held in final fields. The changed argument is accepted but not stored.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerL2 implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final String $formattedTime;
    public final String $placeholder;
    public final Function1 $onValueChange;

    public ComposableInvokerL2(boolean enabled, String label, String formattedTime, String placeholder, Function1 onValueChange, int changed) {
        this.$enabled = enabled;
        this.$label = label;
        this.$formattedTime = formattedTime;
        this.$placeholder = placeholder;
        this.$onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags are rebuilt from 1 alone rather than from a kept mask, so each replay sends
        // identical flags whatever the first call saw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseHistoryCardsKt.showVideoInfoCard(this.$enabled, this.$label, this.$formattedTime, this.$placeholder, this.$onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
