/*
 * Composes the free-text answer field for one academy survey question. It reads the question's
 * key, saved free-text answer and error state from $state. It passes three remembered callbacks to
 * AcademyFreeTextComponent: an answer reference and a focus reference bound to the view model, and
 * an EventLambda built from the coroutine scope and the LazyListState. The remember blocks read
 * composer slots in sequence, so their order must stay fixed.
 */
package app.question.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import academy.survey.Answer;
import academy.survey.Option;
import app.academy.survey.AcademyFreeTextComponentKt;
import academy3.AcademySurveyQuestion;
import academy3.ErrorState;

public final class FreeTextQuestionLambda implements Function2 {
    public final FocusManager $focusManager;
    public final CoroutineScope $scope;
    public final AcademySurveyQuestion $state;
    public final AcademySurveyViewModel $viewModel;
    public final LazyListState $virtualizer;

    public FreeTextQuestionLambda(AcademySurveyQuestion academySurveyQuestion, AcademySurveyViewModel academySurveyViewModel,
                                  FocusManager focusManager, CoroutineScope coroutineScope,
                                  LazyListState lazyListState) {
        $state = academySurveyQuestion;
        $viewModel = academySurveyViewModel;
        $focusManager = focusManager;
        $scope = coroutineScope;
        $virtualizer = lazyListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean z = true;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AcademySurveyQuestion academySurveyQuestion = $state;
            // The error flag is true only when hasError is set and the error type is
            // ErrorState.Invalid; any other error type is shown as no error.
            if (!academySurveyQuestion.hasError || !(academySurveyQuestion.errorType instanceof ErrorState.Invalid)) {
                z = false;
            }
            String str = academySurveyQuestion.key;
            Answer.FreeText freeText = academySurveyQuestion.answerFreeText;
            AcademySurveyViewModel academySurveyViewModel = $viewModel;
            boolean C = composer.changed(academySurveyViewModel);
            Object z2 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Keyed on the view model, so a new view model builds a fresh two-argument reference
            // to onAnswerFreeText(String, String), later passed as the Function2.
            if (C || z2 == empty) {
                AcademySurveySecondPageScreenKt.SurveyAnswerPairRef answerRef =
                        new AcademySurveySecondPageScreenKt.SurveyAnswerPairRef(2, academySurveyViewModel,
                                AcademySurveyViewModel.class, "onAnswerFreeText",
                                "onAnswerFreeText(Ljava/lang/String;Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(answerRef);
                z2 = answerRef;
            }
            pK.g_2 actionCallback = (pK.g_2) z2;
            // A new FreeTextOption is built on every composition, not remembered.
            Option.FreeTextOption freeTextOption = new Option.FreeTextOption(0);
            // This remember reads the next slot after the answer reference, which is why the order
            // of these blocks must not change.
            boolean C2 = composer.changed(academySurveyViewModel);
            Object z3 = composer.rememberedValue();
            if (C2 || z3 == empty) {
                // A one-argument reference to onFreeTextFocusChange(String), later passed as the
                // Function1.
                AcademySurveySecondPageScreenKt.SurveyMessageSender focusRef =
                        new AcademySurveySecondPageScreenKt.SurveyMessageSender(1, academySurveyViewModel,
                                AcademySurveyViewModel.class, "onFreeTextFocusChange",
                                "onFreeTextFocusChange(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(focusRef);
                z3 = focusRef;
            }
            pK.g_2 actionCallback2 = (pK.g_2) z3;
            CoroutineScope coroutineScope = $scope;
            boolean O = composer.changed(coroutineScope);
            LazyListState lazyListState = $virtualizer;
            // Rebuilt when either the scope or the LazyListState instance changes; | keeps both
            // checks running so each records its current key.
            boolean O2 = O | composer.changedInstance(lazyListState);
            Object eventLambda = composer.rememberedValue();
            if (O2 || eventLambda == empty) {
                eventLambda = new EventLambda(0, coroutineScope, lazyListState);
                composer.updateRememberedValue(eventLambda);
            }
            // The arguments run: option, saved answer, question key, error flag, focus manager,
            // then the event lambda, the answer reference and the focus reference.
            AcademyFreeTextComponentKt.AcademyFreeTextComponent(freeTextOption, freeText, str, z, $focusManager, null, 0.0f,
                    (Function1) eventLambda, (Function2) actionCallback, (Function1) actionCallback2, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
