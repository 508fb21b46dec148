/*
 * Composable content lambda that stores a Modifier, a ScheduleSlotUiState, an int, two
 * zero-argument callbacks, four one-argument callbacks and a flags integer. When invoked with a
 * Composer, it draws ScheduleSlotScreenKt.ScheduleSlotContent with them.
 */
package enrollment.schedule;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;




public final class FormContent implements Function2 {
    public final ScheduleSlotUiState $colors;
    public final Function1 $destination;
    public final int $elevation;
    public final Function1 $email;
    public final Function0<Unit> $errorViews;
    public final Function0<Unit> $focusListener;
    public final Function1 $label;
    public final Function1 $onDismiss;
    public final int $withoutLatin;
    public final Modifier $uiState;

    public FormContent(Modifier modifier, ScheduleSlotUiState uiState, int i, Function0<Unit> function0, Function1 function1, Function1 function12, Function1 function13, Function0<Unit> function02, Function1 function14, int i2) {
        // $uiState receives the Modifier and $colors receives the ScheduleSlotUiState.
        // ScheduleSlotContent takes them in that order as its first two arguments.
        this.$uiState = modifier;
        this.$colors = uiState;
        this.$elevation = i;
        this.$focusListener = function0;
        this.$destination = function1;
        this.$email = function12;
        this.$label = function13;
        // function02 lands in $errorViews and function14 in $onDismiss, keeping constructor order
        // for the call below.
        this.$errorViews = function02;
        this.$onDismiss = function14;
        this.$withoutLatin = i2;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int it) {
        // ORs 1 into $withoutLatin before updateChangedFlags, so 0 becomes 1.
        ScheduleSlotScreenKt.ScheduleSlotContent(this.$uiState, this.$colors, this.$elevation, this.$focusListener, this.$destination, this.$email, this.$label, this.$errorViews, this.$onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$withoutLatin | 1));
    }
}
