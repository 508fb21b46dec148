package app.question.ui;

import app.home.cards.CalendarComponents;

import app.ui.composables3.WeeklyProgressComposablesKt;

import weekly.report.components.SyteNixSessionKt;

import sessioncard.SyteNixSessionInfo;

import java.util.ArrayList;

/**
 * Dispatches to one of four composables by $mode. The single stored object is cast to the type
 * that case expects.
 */
public final class DispatchLambda implements iK.o {
    public final Object $$this$viewModel$iv;
    public final int $mode;

    /**
     * The first int is ignored. The mode must match the stored object's type, or the cast in
     * invoke throws ClassCastException.
     */
    public DispatchLambda(int i, int mode, Object obj) {
        $mode = mode;
        $$this$viewModel$iv = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer;
        int intValue2;
        switch ($mode) {
            case 0:
                AcademySurveyViewModel academySurveyViewModel = (AcademySurveyViewModel) $$this$viewModel$iv;
                composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                intValue2 = Bp.h_2.j(1);
                AcademySurveySecondPageScreenKt.AcademySurveySecondPageScreen(academySurveyViewModel, composer, intValue2);
                break;
            case 1:
                h1.k_2 modifier2 = (h1.k_2) $$this$viewModel$iv;
                composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                intValue2 = Bp.h_2.j(1);
                CalendarComponents.showLabel(modifier2, composer, intValue2);
                break;
            case 2:
                ArrayList arrayList = (ArrayList) $$this$viewModel$iv;
                composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                intValue2 = Bp.h_2.j(1);
                WeeklyProgressComposablesKt.ProgressBars(arrayList, composer, intValue2);
                break;
            // Covers mode 3 and any other value not matched above.
            default:
                SyteNixSessionInfo syteNixSessionInfo = (SyteNixSessionInfo) $$this$viewModel$iv;
                S0.o composer2 = (S0.o) obj;
                ((Integer) obj2).getClass();
                intValue2 = Bp.h_2.j(1);
                SyteNixSessionKt.ValueText(syteNixSessionInfo, composer2, intValue2);
                break;
        }
        return SJ.F_2.a;
    }
}
