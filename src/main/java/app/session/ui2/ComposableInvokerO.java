/*
 * Keeps all twelve values of an ExerciseSessionDetailsKt.ExerciseCard call, ten arguments plus the
 * changed and defaults masks. On invoke it replays the call with the Composer it is given. The
 * content lambda is itself a Function2 and is passed back as the same object.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import exercise.results.ExerciseResultsSet;
import kotlin.jvm.functions.Function0;

public final class ComposableInvokerO implements Function2 {
    public final int $index;
    public final ExerciseResultsSet $this_ExerciseFitToBoundsAction;
    public final boolean $visible;
    public final boolean $enabled;
    public final boolean $checked;
    public final boolean $pressed;
    public final boolean $hovered;
    public final Function1 $onValueChange;
    public final Function0 $onClick;
    public final Function2 $content;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments land in fields by position, and state is stored as
     * $this_ExerciseFitToBoundsAction.
     */
    public ComposableInvokerO(int index, ExerciseResultsSet state, boolean visible, boolean enabled, boolean checked, boolean pressed, boolean hovered, Function1 onValueChange, Function0 onClick, Function2 content, int changed, int defaults) {
        this.$index = index;
        this.$this_ExerciseFitToBoundsAction = state;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$pressed = pressed;
        this.$hovered = hovered;
        this.$onValueChange = onValueChange;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // $$changed gains bit 0 here, while $$default goes to ExerciseCard untouched as the last
        // argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseSessionDetailsKt.ExerciseCard(this.$index, this.$this_ExerciseFitToBoundsAction, this.$visible, this.$enabled, this.$checked, this.$pressed, this.$hovered, this.$onValueChange, this.$onClick, this.$content, composer, flags, this.$$default);
        return Unit.INSTANCE;
    }
}
