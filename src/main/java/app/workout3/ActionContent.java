/*
 * Captures every argument of one ExerciseStatsCard call and replays that call when invoked as a
 * two-argument function taking a Composer. Each invocation rebuilds the changed flags from the
 * stored $changed word with the lowest bit forced on, so the card recomposes rather than skips.
 * $defaults passes through unchanged, and the second invocation argument is ignored.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final Function0 $leadingIcon;
    public final Function0 $trailingIcon;
    public final Function0 $badge;
    public final Function0 $content;
    public final boolean $selected;
    public final boolean $expanded;
    public final Function0 $title;
    public final Function0 $subtitle;
    public final Function0 $action;
    public final Function0 $actionLabel;
    public final int $changed;
    public final int $defaults;

    public ActionContent(Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean z, boolean z2, Function0 function05, Function0 function06, Function0 function07, Function0 function08, int i, int i2) {
        this.$leadingIcon = function0;
        this.$trailingIcon = function02;
        this.$badge = function03;
        this.$content = function04;
        this.$selected = z;
        this.$expanded = z2;
        this.$title = function05;
        this.$subtitle = function06;
        this.$action = function07;
        this.$actionLabel = function08;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 before updateChangedFlags sets the force bit, so ExerciseStatsCard runs its
        // body even when every argument equals the previous composition.
        int differentBits = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Arguments keep constructor order, so $selected and $expanded land fifth and sixth;
        // $defaults is the mask telling ExerciseStatsCard which arguments to replace with its own
        // defaults.
        ExerciseStatsContent.ExerciseStatsCard(this.$leadingIcon, this.$trailingIcon, this.$badge, this.$content, this.$selected, this.$expanded, this.$title, this.$subtitle, this.$action, this.$actionLabel, composer, differentBits, this.$defaults);
        return Unit.INSTANCE;
    }
}
