package ratingpage;

import app.compose.widgets.FeedbackTextFieldKt;
import questionnaire3.QuestionnaireData;
import questionnaire3.QuestionnaireValidation;

import SJ.F_2;

/**
 * Renders the feedback text field. The input handler captures onEdit, chat, onClose and state, and
 * it is rebuilt when any of them changes.
 */
public final class ChatHeaderContent implements iK.o {
    public final l1.p_2 header;
    public final QuestionnaireData chat;
    public final QuestionnaireValidation state;
    public final iK.k_2 onEdit;
    public final iK.k_2 onClose;

    public ChatHeaderContent(l1.p_2 header, QuestionnaireData chat, QuestionnaireValidation state, iK.k_2 onEdit, iK.k_2 onClose) {
        this.header = header;
        this.chat = chat;
        this.state = state;
        this.onEdit = onEdit;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        if (composer.r(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
            String feedbackText = chat.feedbackText;
            boolean isFeedbackTextValid = state.isFeedbackTextValid;
            boolean hasOtherReason = chat.hasOtherReason;
            iK.k_2 onEdit = this.onEdit;
            boolean changed = composer.O(onEdit) | composer.C(chat);
            iK.k_2 onClose = this.onClose;
            boolean changed1 = changed | composer.O(onClose) | composer.C(state);
            // Reuse the remembered handler unless one of its captured values changed
            Object value = composer.z();
            if (changed1 || value == S0.o.a_2.a) {
                value = new SetupInputHandler(onEdit, chat, onClose, state);
                composer.s(value);
            }
            iK.k_2 onInput = (iK.k_2) value;
            // Text, validity and the other-reason flag come straight from chat and state on each
            // pass, so they follow new values even when the handler is reused.
            FeedbackTextFieldKt.FeedbackTextField(header, feedbackText, 0, isFeedbackTextValid, true, hasOtherReason, null, onInput, composer, 0x6000, 68);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
