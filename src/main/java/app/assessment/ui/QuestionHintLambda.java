package app.assessment.ui;

import androidx.compose.ui.layout.k0_2;

import app.onboarding7.Question;

import kotlin.jvm.functions.Function0;

import app.ui.dimens11.Dimens;

import com.talratix.guarda.common.ui.components.floatingactions.TooltipFloatingActionKt;

/**
 * Draws a tooltip floating action when the question has a placeholder text.
 */
public final class QuestionHintLambda implements iK.o {
    public final AssessmentViewModel $callbacks;
    public final S0.r0_2 $focusState;
    public final S0.r0_2 $inputState;
    public final Question $question;
    public final S0.t0_2 $placeholder;
    public final n0.H0_2 $scrollState;
    public final S0.r0_2 $textState;
    public final S0.t0_2 $visible;

    public QuestionHintLambda(Question question, S0.t0_2 placeholder, AssessmentViewModel assessmentViewModel,
                              n0.H0_2 scrollState, S0.r0_2 focusState, S0.r0_2 inputState,
                              S0.r0_2 textState, S0.t0_2 visible) {
        $question = question;
        $placeholder = placeholder;
        $callbacks = assessmentViewModel;
        $scrollState = scrollState;
        $focusState = focusState;
        $inputState = inputState;
        $textState = textState;
        $visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int i = ((Integer) obj2).intValue();
        // When the check fails, H is called and the method returns without the P/I pair below.
        boolean z = composer.r(i & 1, (i & 3) != 2);
        if (!z) {
            composer.H();
            return SJ.F_2.a;
        }
        Question question = $question;
        String placeholder = question.placeholder;
        if (placeholder != null) {
            composer.P(644065965);

            h1.k_2 companion = h1.k_2.a_2.a;
            float dp = Dimens.sizeThirtyTwo;

            // The only non-zero value is dp in the third position, with 11 passed as the last
            // argument.
            h1.k_2 shape3 = t0.q0_2.j(
                    companion,
                    0.0f,
                    0.0f,
                    dp,
                    0.0f,
                    11
            );
            Object intSetterObj = composer.z();
            S0.r0_2 intStateSetter = $focusState;
            Object empty = S0.o.a_2.a;
            // Created only when nothing is stored. There is no change check, so later runs reuse
            // the first instance.
            if (intSetterObj == empty) {
                intSetterObj = new IntStateSetter(intStateSetter, 0);
                composer.s(intSetterObj);
            }
            h1.k_2 transformDecorator = k0_2.a(
                    shape3,
                    (iK.k_2) intSetterObj
            );
            // The visibility flag is the inverse of question.seen.
            boolean visible$iv = !question.seen;
            boolean z2 = ((Boolean) $placeholder.getValue()).booleanValue();
            AssessmentViewModel callbacks = $callbacks;
            boolean changedInstance = composer.C(callbacks);
            Object callbacksRef = composer.z();
            if (changedInstance || callbacksRef == empty) {
                callbacksRef = new ReceiverActionFunction(callbacks, 0);
                composer.s(callbacksRef);
            }
            Function0 action = (Function0) (pK.g_2) callbacksRef;
            n0.H0_2 scrollState = $scrollState;
            boolean changed = composer.O(scrollState);
            Object callbackObj = composer.z();
            // Rebuilt only when the scroll state changes. The other captured states are not
            // checked.
            if (changed || callbackObj == empty) {
                ToggleCallback toggleCallback = new ToggleCallback($inputState, $focusState, $textState, scrollState, $visible);
                composer.s(toggleCallback);
                callbackObj = toggleCallback;
            }
            iK.k_2 callback = (iK.k_2) callbackObj;
            TooltipFloatingActionKt.TooltipFloatingAction(
                    transformDecorator,
                    placeholder,
                    0,
                    0,
                    0.0f,
                    0.0f,
                    0L,
                    0L,
                    0,
                    0,
                    0.0f,
                    0,
                    0L,
                    null,
                    visible$iv,
                    z2,
                    action,
                    callback,
                    null,
                    composer,
                    0
            );
        } else {
            composer.P(643501579);
        }
        composer.I();
        return SJ.F_2.a;
    }
}
