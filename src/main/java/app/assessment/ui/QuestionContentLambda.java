/*
 * Draws the continue button under an assessment question, as a composable body that takes a
 * Composer and a changed mask. It reads the AssessmentUiState held in $question to decide whether
 * the button appears and whether it is enabled. The label comes from the Question in $uiState, or
 * from a string resource when that has none. A remembered DeferredAction, built from $focusManager
 * and the AssessmentViewModel in $callbacks, is passed as the button's action. Remembered objects
 * are read back from the composer in a fixed order, so the remember blocks must keep their order
 * across compositions.
 */
package app.assessment.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.callbacks2.CallbackFunction;

import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType;

import app.onboarding7.Option;
import app.onboarding7.Question;
import app.onboarding7.QuestionValidation;

import app.ui.button.OutlinedTextButton;

import app.ui.dimens11.Dimens;

import app.ui.resources.StringResources;

import app.loki.ui2.BooleanUtils;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class QuestionContentLambda implements Function2 {
    public final AssessmentViewModel $callbacks;
    public final E1.w1_2 $focusManager;
    /**
     * Holds the AssessmentUiState; the Question is held in $uiState below.
     */
    public final AssessmentUiState $question;
    public final Question $uiState;

    public QuestionContentLambda(AssessmentUiState assessmentUiState, Question question, E1.w1_2 focusManager, AssessmentViewModel assessmentViewModel) {
        $question = assessmentUiState;
        $uiState = question;
        $focusManager = focusManager;
        $callbacks = assessmentViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer $composer = (Composer) obj;
        int i2 = ((Integer) obj2).intValue();
        boolean buttonEnabled = true;
        // Low two bits equal to 2 mean no parameter changed, and if the composer also allows
        // skipping, the whole body is skipped. For example, a mask of 2 can skip, while 3 or 0
        // always runs the body.
        if ($composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            AssessmentUiState assessmentUiState = $question;
            // Nothing is drawn for an unanswered question that is not TEXT. A TEXT question gets
            // the button whether answered or not, and any answered question gets it too.
            if (!assessmentUiState.isCurrentQuestionAnswered() && assessmentUiState.currentQuestion().type != QuestionType.TEXT) {
                $composer.startReplaceGroup(-1978103678);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1977844983);
                // The target is 1 when answered and 0 otherwise, so an unanswered TEXT question
                // gets a State built toward 0.
                State<Float> answerEnabled2 = l0.f_2.b(assessmentUiState.isCurrentQuestionAnswered() ? 1.0f : 0.0f, null,
                        0.0f, null, null, $composer, 0, 30);
                Modifier modifier2 = t0.q0_2.g(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Dimens.sizeSixteen, Dimens.sizeThirtyTwo);
                boolean autofocus = $composer.changedInstance(answerEnabled2);
                Object handler = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Rebuilt only on first composition or when the State instance changes, so the
                // same CallbackFunction reaches n1.T_2.a across recompositions.
                if (autofocus || handler == empty) {
                    handler = new CallbackFunction(answerEnabled2, 2);
                    $composer.updateRememberedValue(handler);
                }
                Modifier alpha = n1.T_2.a(modifier2, (Function1) handler);
                String onActionLabel$iv = $uiState.ctaLabel;
                // A null ctaLabel falls back to a string resource; a non-null one is used as
                // given.
                if (onActionLabel$iv == null) {
                    onActionLabel$iv = StringResources.stringResource($composer, 1199178264, 2131953343, $composer);
                } else {
                    $composer.startReplaceGroup(1199177613);
                    $composer.endReplaceGroup();
                }
                // Enabled starts true and is cleared here when the question is unanswered or a
                // submission is running; the switch below only adds rules for each type.
                if (assessmentUiState.isCurrentQuestionAnswered() && !assessmentUiState.isSubmitting) {
                    QuestionType type = assessmentUiState.currentQuestion().type;
                    switch (type) {
                        case SINGLE_CHOICE: {
                            List<Option> options2 = assessmentUiState.currentQuestion().options;
                            Boolean answerEnabled;
                            if (options2 != null) {
                                boolean z2 = false;
                                // A plain selected option is enough; a free-text one also needs its text
                                for (Option next : options2) {
                                    if (!next.isFreeText && next.isSelected) {
                                        z2 = true;
                                        break;
                                    }
                                }
                                answerEnabled = z2;
                            } else {
                                // A null option list leaves the selection result null, so the
                                // decision passes to BooleanUtils.isTrue and hasFilledTextOption.
                                answerEnabled = null;
                            }
                            if (!BooleanUtils.isTrue(answerEnabled) && !assessmentUiState.hasFilledTextOption()) {
                                buttonEnabled = false;
                            }
                            break;
                        }
                        case MULTIPLE_CHOICE: {
                            int countSelectedOptions = assessmentUiState.countSelectedOptions();
                            QuestionValidation selectionConfig = assessmentUiState.currentQuestion().selectionConfig;
                            Integer min;
                            int minSelected;
                            // A missing selectionConfig or a null min sets the minimum to 1. For
                            // example, with min 2 and one selected option the button is disabled,
                            // and with no config zero selections disable it.
                            if (selectionConfig != null && (min = selectionConfig.min) != null) {
                                minSelected = min;
                            } else {
                                minSelected = 1;
                            }
                            if (countSelectedOptions < minSelected) {
                                buttonEnabled = false;
                            }
                            break;
                        }
                        // These types add no rule, so they stay enabled once answered and not
                        // submitting.
                        case MULTIPLE_CHIPS:
                        case TEXT:
                        case BREAK:
                            break;
                        // Any other QuestionType value ends composition by throwing SJ.l_2.
                        default:
                            throw new SJ.l_2(0);
                    }
                } else {
                    buttonEnabled = false;
                }
                boolean z = assessmentUiState.isSubmitting;
                E1.w1_2 focusManager = $focusManager;
                // Using | instead of || makes both checks run every time. Each check records its
                // key in the composer, so skipping the second would leave its stored value stale.
                boolean changedInstance = $composer.changedInstance(focusManager) | $composer.changed($callbacks);
                Object answerAction = $composer.rememberedValue();
                if (changedInstance || answerAction == empty) {
                    AssessmentViewModel assessmentViewModel = $callbacks;
                    answerAction = new DeferredAction(0, focusManager, assessmentViewModel);
                    $composer.updateRememberedValue(answerAction);
                }
                // isSubmitting is passed beside the enabled flag, so a running submission both
                // disables the button and reaches drawOutlinedTextButton as its own argument.
                OutlinedTextButton.drawOutlinedTextButton(alpha, 0f, false, onActionLabel$iv, 0, null, null, 0L, buttonEnabled, z,
                        0f, (Function0) answerAction, 0, null, null, $composer, 0, 0, 29942);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
