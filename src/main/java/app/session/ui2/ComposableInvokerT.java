package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose2.WorkoutNavBuilder;
import exercise.results.ExerciseResultsSet;
import kotlin.jvm.functions.Function0;

/**
 * Wraps ExerciseCard and builds its Function1 callback from sizeUnit and onDoubleClick through the
 * composer's stored slot.
 */
public final class ComposableInvokerT implements Function2 {
    public final int $index;
    public final ExerciseResultsSet $this_ExerciseFitToBoundsAction;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $pressed;
    public final boolean $interactive;
    public final boolean $hovered;
    public final MutableState $sizeUnit;
    public final Function0 $onDoubleClick;
    public final Function0 $onClick;
    public final Function2 $content;

    public ComposableInvokerT(int index, ExerciseResultsSet state, boolean enabled, boolean visible, boolean pressed, boolean interactive, boolean hovered, MutableState sizeUnit, Function0 onDoubleClick, Function0 onClick, Function2 content) {
        this.$index = index;
        this.$this_ExerciseFitToBoundsAction = state;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$pressed = pressed;
        this.$interactive = interactive;
        this.$hovered = hovered;
        this.$sizeUnit = sizeUnit;
        this.$onDoubleClick = onDoubleClick;
        this.$onClick = onClick;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unlike the siblings, this class uses the whole of p2, and a null p2 throws
        // NullPointerException on unboxing.
        int i = (Integer) p2;
        // If the low two bits of i equal 2, the second argument is false: 2 gives false and 6
        // gives true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // remembered callback, rebuilt when the state or the handler changes
            boolean invalid = composer.changedInstance(this.$sizeUnit) | composer.changedInstance(this.$onDoubleClick);
            // The single | keeps both composer.O calls running on every pass; short-circuiting
            // would skip the second.
            Object obj = composer.rememberedValue();
            // The callback is rebuilt when either input differs or the slot still holds
            // Composer.Companion.getEmpty(); otherwise the stored one is reused.
            if (invalid || obj == Composer.Companion.getEmpty()) {
                obj = new WorkoutNavBuilder(1, this.$sizeUnit, this.$onDoubleClick);
                composer.updateRememberedValue(obj);
            }
            // The stored object must be an Function1 or the cast throws. Flags and defaults are fixed
            // at 0 and 0.
            ExerciseSessionDetailsKt.ExerciseCard(this.$index, this.$this_ExerciseFitToBoundsAction, this.$enabled, this.$visible, this.$pressed, this.$interactive, this.$hovered, (Function1) obj, this.$onClick, this.$content, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
