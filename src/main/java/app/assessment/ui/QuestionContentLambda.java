package app.assessment.ui;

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

/**
 * Draws the question's action button and decides whether it is enabled.
 */
public final class QuestionContentLambda implements iK.o {
    public final AssessmentViewModel $callbacks;
    public final E1.w1_2 $focusManager;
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
        final S0.o $composer = (S0.o) obj;
        int i2 = ((Integer) obj2).intValue();
        boolean buttonEnabled = true;
        if ($composer.r(i2 & 1, (i2 & 3) != 2)) {
            AssessmentUiState assessmentUiState = $question;
            if (!assessmentUiState.isCurrentQuestionAnswered() && assessmentUiState.currentQuestion().type != QuestionType.TEXT) {
                $composer.P(-1978103678);
                $composer.I();
            } else {
                $composer.P(-1977844983);
                // The animation target is 1.0 when answered and 0.0 otherwise.
                S0.B1_2<Float> answerEnabled2 = l0.f_2.b(assessmentUiState.isCurrentQuestionAnswered() ? 1.0f : 0.0f, null,
                        0.0f, null, null, $composer, 0, 30);
                h1.k_2 modifier2 = t0.q0_2.g(t0.E0_2.e(h1.k_2.a_2.a, 1.0f), Dimens.sizeSixteen, Dimens.sizeThirtyTwo);
                boolean autofocus = $composer.O(answerEnabled2);
                Object handler = $composer.z();
                Object empty = S0.o.a_2.a;
                if (autofocus || handler == empty) {
                    handler = new CallbackFunction(answerEnabled2, 2);
                    $composer.s(handler);
                }
                h1.k_2 alpha = n1.T_2.a(modifier2, (iK.k_2) handler);
                String onActionLabel$iv = $uiState.ctaLabel;
                // When the question has no ctaLabel, the label falls back to a string resource.
                if (onActionLabel$iv == null) {
                    onActionLabel$iv = StringResources.stringResource($composer, 1199178264, 2131953343, $composer);
                } else {
                    $composer.P(1199177613);
                    $composer.I();
                }
                // While submitting, or when unanswered, the button is disabled whatever the type.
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
                                    // Free-text options are skipped here. A selected free-text
                                    // option counts only through hasFilledTextOption below.
                                    if (!next.isFreeText && next.isSelected) {
                                        z2 = true;
                                        break;
                                    }
                                }
                                answerEnabled = z2;
                            } else {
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
                            // Without a selectionConfig or a min, at least one selection is
                            // required. For example, with min 2 and one option selected the button
                            // stays disabled.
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
                        // These types add no rule beyond being answered and not submitting.
                        case MULTIPLE_CHIPS:
                        case TEXT:
                        case BREAK:
                            break;
                        default:
                            // Any QuestionType not listed above throws instead of drawing a
                            // button.
                            throw new SJ.l_2(0);
                    }
                } else {
                    buttonEnabled = false;
                }
                boolean z = assessmentUiState.isSubmitting;
                E1.w1_2 focusManager = $focusManager;
                // The click handler is rebuilt when either the focus manager or the view model
                // changes.
                boolean changedInstance = $composer.O(focusManager) | $composer.C($callbacks);
                Object answerAction = $composer.z();
                if (changedInstance || answerAction == empty) {
                    AssessmentViewModel assessmentViewModel = $callbacks;
                    answerAction = new DeferredAction(0, focusManager, assessmentViewModel);
                    $composer.s(answerAction);
                }
                OutlinedTextButton.drawOutlinedTextButton(alpha, 0f, false, onActionLabel$iv, 0, null, null, 0L, buttonEnabled, z,
                        0f, (Function0) answerAction, 0, null, null, $composer, 0, 0, 29942);
                $composer.I();
            }
        } else {
            $composer.H();
        }
        return SJ.F_2.a;
    }
}
