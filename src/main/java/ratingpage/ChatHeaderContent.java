/*
 * Composable lambda that renders the feedback text field from the current questionnaire data and
 * validation state. Its input callback is a remembered SetupInputHandler built from onEdit,
 * onClose and both state objects. The handler is recreated only when one of those four values
 * changes, so a recomposition with the same inputs keeps the same callback instance.
 */
package ratingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.widgets.FeedbackTextFieldKt;
import questionnaire3.QuestionnaireData;
import questionnaire3.QuestionnaireValidation;


public final class ChatHeaderContent implements Function2 {
    public final FocusManager header;
    public final QuestionnaireData chat;
    public final QuestionnaireValidation state;
    public final Function1 onEdit;
    public final Function1 onClose;

    public ChatHeaderContent(FocusManager header, QuestionnaireData chat, QuestionnaireValidation state, Function1 onEdit, Function1 onClose) {
        this.header = header;
        this.chat = chat;
        this.state = state;
        this.onEdit = onEdit;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if (composer.shouldExecute((((Integer) p2).intValue() & 3) != 2, ((Integer) p2).intValue() & 1)) {
            String feedbackText = chat.feedbackText;
            boolean isFeedbackTextValid = state.isFeedbackTextValid;
            boolean hasOtherReason = chat.hasOtherReason;
            Function1 onEdit = this.onEdit;
            // Non-short-circuit | keeps every changed and changedInstance call running in the same
            // order on each composition, because each call records its argument in the composer's
            // slot table. With ||, a true result would skip the later calls and shift the recorded
            // slots.
            boolean changed = composer.changedInstance(onEdit) | composer.changed(chat);
            Function1 onClose = this.onClose;
            boolean changed1 = changed | composer.changedInstance(onClose) | composer.changed(state);
            // Reuse the remembered handler unless one of its captured values changed
            Object value = composer.rememberedValue();
            if (changed1 || value == Composer.Companion.getEmpty()) {
                value = new SetupInputHandler(onEdit, chat, onClose, state);
                composer.updateRememberedValue(value);
            }
            Function1 onInput = (Function1) value;
            FeedbackTextFieldKt.FeedbackTextField(header, feedbackText, 0, isFeedbackTextValid, true, hasOtherReason, null, onInput, composer, 0x6000, 68);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
