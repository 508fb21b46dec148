package app.question.ui;

import academy.survey.Answer;
import academy.survey.Option;
import app.academy.survey.AcademyFreeTextComponentKt;
import academy3.AcademySurveyQuestion;
import academy3.ErrorState;

/**
 * Composable body for one free-text survey question. It wires the view model's answer and focus
 * handlers and a scroll handler into AcademyFreeTextComponent.
 */
public final class FreeTextQuestionLambda implements iK.o {
    public final l1.p_2 $focusManager;
    public final rL.D_2 $scope;
    public final AcademySurveyQuestion $state;
    public final AcademySurveyViewModel $viewModel;
    public final v0.F_2 $virtualizer;

    public FreeTextQuestionLambda(AcademySurveyQuestion academySurveyQuestion, AcademySurveyViewModel academySurveyViewModel,
                                  l1.p_2 focusManager, rL.D_2 coroutineScope,
                                  v0.F_2 lazyListState) {
        $state = academySurveyQuestion;
        $viewModel = academySurveyViewModel;
        $focusManager = focusManager;
        $scope = coroutineScope;
        $virtualizer = lazyListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int intValue = (Integer) obj2;
        boolean z = true;
        // Bit 0 and bits 0–1 of the incoming int decide whether the body runs. For example, 2
        // gives (2 & 3) == 2 and so false for the second argument, while 3 gives true.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            AcademySurveyQuestion academySurveyQuestion = $state;
            // The error flag reaches the component only when hasError is set and errorType is
            // ErrorState.Invalid. Any other error type shows no error.
            if (!academySurveyQuestion.hasError || !(academySurveyQuestion.errorType instanceof ErrorState.Invalid)) {
                z = false;
            }
            String str = academySurveyQuestion.key;
            Answer.FreeText freeText = academySurveyQuestion.answerFreeText;
            AcademySurveyViewModel academySurveyViewModel = $viewModel;
            boolean C = composer.C(academySurveyViewModel);
            Object z2 = composer.z();
            Object empty = S0.o.a_2.a;
            // A new handler reference is built only when C reports the view model changed or
            // nothing is stored yet. Otherwise the stored object is reused as the callback.
            if (C || z2 == empty) {
                AcademySurveySecondPageScreenKt.SurveyAnswerPairRef answerRef =
                        new AcademySurveySecondPageScreenKt.SurveyAnswerPairRef(2, academySurveyViewModel,
                                AcademySurveyViewModel.class, "onAnswerFreeText",
                                "onAnswerFreeText(Ljava/lang/String;Ljava/lang/String;)V", 0);
                composer.s(answerRef);
                z2 = answerRef;
            }
            pK.g_2 actionCallback = (pK.g_2) z2;
            // A fresh option with argument 0 is created on every run. It is not stored like the
            // callbacks.
            Option.FreeTextOption freeTextOption = new Option.FreeTextOption(0);
            boolean C2 = composer.C(academySurveyViewModel);
            Object z3 = composer.z();
            if (C2 || z3 == empty) {
                AcademySurveySecondPageScreenKt.SurveyMessageSender focusRef =
                        new AcademySurveySecondPageScreenKt.SurveyMessageSender(1, academySurveyViewModel,
                                AcademySurveyViewModel.class, "onFreeTextFocusChange",
                                "onFreeTextFocusChange(Ljava/lang/String;)V", 0);
                composer.s(focusRef);
                z3 = focusRef;
            }
            pK.g_2 actionCallback2 = (pK.g_2) z3;
            rL.D_2 coroutineScope = $scope;
            boolean O = composer.C(coroutineScope);
            v0.F_2 lazyListState = $virtualizer;
            // Both checks are OR-ed, so a change in either the scope or the list state rebuilds
            // the event handler.
            boolean O2 = O | composer.O(lazyListState);
            Object eventLambda = composer.z();
            if (O2 || eventLambda == empty) {
                eventLambda = new EventLambda(0, coroutineScope, lazyListState);
                composer.s(eventLambda);
            }
            AcademyFreeTextComponentKt.AcademyFreeTextComponent(freeTextOption, freeText, str, z, $focusManager, null, 0.0f,
                    (iK.k_2) eventLambda, (iK.o) actionCallback, (iK.k_2) actionCallback2, composer, 6);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
