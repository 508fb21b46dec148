/*
 * Composable callback that draws the feedback action button, labelled with the validation's error
 * text resource. It remembers a FeedbackResultAction built from the view model, coroutine scope
 * and callback, and recreates it only when one of those three changes. The whole body may be
 * skipped according to the changed flags.
 */
package app.workout.feedback;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.CoroutineScope;
import function.Function1;
import kotlin.jvm.functions.Function0;
import questionnaire2.MoveQuestionnaireValidation;

public final class RememberedCallbackLambda implements Function2 {
    public final MoveQuestionnaireValidation model;
    public final MoveFeedbackViewModel item;
    public final CoroutineScope scope;
    public final Function1 onAction;

    public RememberedCallbackLambda(MoveQuestionnaireValidation moveQuestionnaireValidation, MoveFeedbackViewModel moveFeedbackViewModel, CoroutineScope coroutineScope, Function1 function1) {
        this.model = moveQuestionnaireValidation;
        this.item = moveFeedbackViewModel;
        this.scope = coroutineScope;
        this.onAction = function1;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $dirty = (Integer) p1;
        // Low two flag bits equal to 2 let the composer skip drawing and jump to the group end.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Integer errorTextRes = this.model.errorTextRes;
            boolean vmChanged = $composer.changed(this.item);
            // All three changed checks run every time through non-short-circuit OR. The model is
            // not compared, because only its errorTextRes is read, directly, on each composition.
            boolean invalidate$iv = vmChanged | $composer.changed(this.scope);
            boolean callbackChanged = invalidate$iv | $composer.changed(this.onAction);
            Object value$iv = $composer.rememberedValue();
            if (callbackChanged || value$iv == Composer.ComposerEmpty.ComposerEmpty) {
                value$iv = new FeedbackResultAction(this.item, this.scope, this.onAction);
                $composer.updateRememberedValue(value$iv);
            }
            // errorTextRes is passed as the model holds it, null included, and the button receives
            // changed flags of 0.
            MoveFeedbackScreenKt.TitledActionButton(errorTextRes, (Function0) value$iv, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
