/*
 * Shows a floating tooltip action for a question that has a placeholder, as a composable body
 * taking a Composer and a changed mask. The placeholder text is the tooltip's content. The
 * question's seen flag and the $placeholder state feed its two Boolean inputs. Three remembered
 * callbacks connect it to the view model and to the int and Boolean states this lambda captures.
 * With no placeholder, it only opens and closes an empty group.
 */
package app.assessment.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.k0_2;

import app.onboarding7.Question;

import kotlin.jvm.functions.Function0;

import app.ui.dimens11.Dimens;

import com.talratix.guarda.common.ui.components.floatingactions.TooltipFloatingActionKt;

public final class QuestionHintLambda implements Function2 {
    public final AssessmentViewModel $callbacks;
    public final MutableIntState $focusState;
    public final MutableIntState $inputState;
    public final Question $question;
    public final MutableState $placeholder;
    public final ScrollState $scrollState;
    public final MutableIntState $textState;
    public final MutableState $visible;

    public QuestionHintLambda(Question question, MutableState placeholder, AssessmentViewModel assessmentViewModel,
                              ScrollState scrollState, MutableIntState focusState, MutableIntState inputState,
                              MutableIntState textState, MutableState visible) {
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
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        boolean z = composer.shouldExecute((i & 3) != 2, i & 1);
        if (!z) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Question question = $question;
        String placeholder = question.placeholder;
        // Both branches start a replace group under different keys, and the single endReplaceGroup
        // after the if closes whichever one was opened.
        if (placeholder != null) {
            composer.startReplaceGroup(644065965);

            Modifier companion = Modifier.Companion;
            float dp = Dimens.sizeThirtyTwo;

            Modifier shape3 = t0.q0_2.j(
                    companion,
                    0.0f,
                    0.0f,
                    dp,
                    0.0f,
                    11
            );
            Object intSetterObj = composer.rememberedValue();
            MutableIntState intStateSetter = $focusState;
            Object empty = Composer.Companion.getEmpty();
            // Remembered with no key, so the IntStateSetter built from the first $focusState is
            // kept for as long as this slot lives.
            if (intSetterObj == empty) {
                intSetterObj = new IntStateSetter(intStateSetter, 0);
                composer.updateRememberedValue(intSetterObj);
            }
            Modifier transformDecorator = k0_2.a(
                    shape3,
                    (Function1) intSetterObj
            );
            // This input is true only while the question has not been seen.
            boolean visible$iv = !question.seen;
            // Reading the MutableState during composition makes this body recompose when
            // $placeholder changes.
            boolean z2 = ((Boolean) $placeholder.getValue()).booleanValue();
            AssessmentViewModel callbacks = $callbacks;
            boolean changedInstance = composer.changed(callbacks);
            Object callbacksRef = composer.rememberedValue();
            if (changedInstance || callbacksRef == empty) {
                callbacksRef = new ReceiverActionFunction(callbacks, 0);
                composer.updateRememberedValue(callbacksRef);
            }
            // ReceiverActionFunction is rebuilt only when the view model changes, then handed over
            // through its pK.g_2 type as a Function0.
            Function0 action = (Function0) (pK.g_2) callbacksRef;
            ScrollState scrollState = $scrollState;
            boolean changed = composer.changedInstance(scrollState);
            Object callbackObj = composer.rememberedValue();
            // Keyed only on the ScrollState instance. A change to one of the int or Boolean state
            // objects alone does not rebuild the ToggleCallback.
            if (changed || callbackObj == empty) {
                // This argument order passes this lambda's $inputState as ToggleCallback's
                // focusState parameter and $focusState as its inputState parameter.
                ToggleCallback toggleCallback = new ToggleCallback($inputState, $focusState, $textState, scrollState, $visible);
                composer.updateRememberedValue(toggleCallback);
                callbackObj = toggleCallback;
            }
            Function1 callback = (Function1) callbackObj;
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
            composer.startReplaceGroup(643501579);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
