/*
 * Stores the banner flag, FocusManager and callback for a ToggleBanner call, and on invoke
 * forwards them with the given composer and updateChangedFlags(1). The second argument must be an
 * Integer, but its value is otherwise ignored, as is the constructor's trailing int.
 */
package app.question.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class StepContentLambda implements Function2 {
    public final boolean $newStatus;
    public final FocusManager $sheetState;
    public final Function0 $switch;

    public StepContentLambda(boolean $newStatus, FocusManager $sheetState, Function0 $switch, int unused) {
        this.$newStatus = $newStatus;
        this.$sheetState = $sheetState;
        this.$switch = $switch;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        SurveyScreensKt.ToggleBanner(this.$newStatus, this.$sheetState, this.$switch, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
