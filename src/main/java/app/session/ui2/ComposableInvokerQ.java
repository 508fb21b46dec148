/*
 * Replays ExerciseSessionDetailsKt.ExerciseSummary with a Modifier, a string, two line counts,
 * four booleans and an int passed as an ordinary argument, plus a separate changed mask.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerQ implements Function2 {
    public final Modifier $labelStyle;
    public final String $text;
    public final int $minLines;
    public final int $maxLines;
    public final int $$changed;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final boolean $singleLine;
    public final boolean $isError;
    public final int $$changed1;

    /**
     * Two ints arrive, named changed and changed1. The first is stored in $$changed and passed to
     * ExerciseSummary as a plain fifth argument; only changed1 feeds the flags.
     */
    public ComposableInvokerQ(Modifier labelStyle, String text, int minLines, int maxLines, int changed, boolean enabled, boolean readOnly, boolean singleLine, boolean isError, int changed1) {
        this.$labelStyle = labelStyle;
        this.$text = text;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$$changed = changed;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$singleLine = singleLine;
        this.$isError = isError;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come from $$changed1, not $$changed. For example, a changed1 of 4 becomes 5
        // here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        ExerciseSessionDetailsKt.ExerciseSummary(this.$labelStyle, this.$text, this.$minLines, this.$maxLines, this.$$changed, this.$enabled, this.$readOnly, this.$singleLine, this.$isError, composer, flags);
        return Unit.INSTANCE;
    }
}
