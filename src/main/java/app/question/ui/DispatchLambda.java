/*
 * Sends a composable restart to one of four composables by $mode, each receiving the single
 * captured object and flags from updateChangedFlags(1). Mode 0 shows the academy survey second
 * page for an AcademySurveyViewModel. Mode 1 calls CalendarComponents.showLabel for a Modifier,
 * and mode 2 calls ProgressBars for an ArrayList. Any other value calls SyteNixSessionKt.ValueText
 * for a SyteNixSessionInfo. The caller must pair each mode with an object of the matching type, or
 * the cast throws ClassCastException.
 */
package app.question.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.cards.CalendarComponents;

import app.ui.composables3.WeeklyProgressComposablesKt;

import weekly.report.components.SyteNixSessionKt;

import sessioncard.SyteNixSessionInfo;

import java.util.ArrayList;

public final class DispatchLambda implements Function2 {
    /**
     * The one captured object, whose runtime type must match $mode.
     */
    public final Object $$this$viewModel$iv;
    public final int $mode;

    public DispatchLambda(int i, int mode, Object obj) {
        $mode = mode;
        $$this$viewModel$iv = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue2;
        switch ($mode) {
            case 0:
                AcademySurveyViewModel academySurveyViewModel = (AcademySurveyViewModel) $$this$viewModel$iv;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AcademySurveySecondPageScreenKt.AcademySurveySecondPageScreen(academySurveyViewModel, composer, intValue2);
                break;
            case 1:
                Modifier modifier2 = (Modifier) $$this$viewModel$iv;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CalendarComponents.showLabel(modifier2, composer, intValue2);
                break;
            case 2:
                ArrayList arrayList = (ArrayList) $$this$viewModel$iv;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(1);
                WeeklyProgressComposablesKt.ProgressBars(arrayList, composer, intValue2);
                break;
            // Covers every mode except 0, 1 and 2, including negative values.
            default:
                SyteNixSessionInfo syteNixSessionInfo = (SyteNixSessionInfo) $$this$viewModel$iv;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SyteNixSessionKt.ValueText(syteNixSessionInfo, composer2, intValue2);
                break;
        }
        return Unit.INSTANCE;
    }
}
