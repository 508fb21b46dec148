/*
 * Callback that receives an integer rating and first runs the optional onDone hook. It then
 * publishes a copy of the questionnaire data through onCommit and a copy of the validation state
 * through onUpdate. Ratings of 5 or more also rebuild the chip list with every chip unselected and
 * copy the validation state with true. Lower ratings pass no new list and copy the validation
 * state with false.
 */
package ratingpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.chip.QuestionnaireChipToggle;
import questionnaire3.QuestionnaireData;
import questionnaire3.QuestionnaireValidation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;


public final class MessageListUpdater implements Function1 {
    public final Function0 onDone;
    public final Function1 onCommit;
    public final QuestionnaireData chat;
    public final List items;
    public final Function1 onUpdate;
    public final QuestionnaireValidation chatState;

    /**
     * The parameter names differ from their fields: the List argument is stored as items, and the
     * trailing Function0 is stored as onDone.
     */
    public MessageListUpdater(Function1 onCommit, Function1 onUpdate, QuestionnaireData chat, QuestionnaireValidation chatState, List action, Function0 items) {
        this.onDone = items;
        this.onCommit = onCommit;
        this.chat = chat;
        this.items = action;
        this.onUpdate = onUpdate;
        this.chatState = chatState;
    }

    @Override
    public final Object invoke(Object p1) {
        int val = ((Integer) p1).intValue();
        Function0 onDone = this.onDone;
        if (onDone != null) {
            onDone.invoke();
        }
        Function1 onCommit = this.onCommit;
        QuestionnaireData chat = this.chat;
        Function1 onUpdate = this.onUpdate;
        QuestionnaireValidation chatState = this.chatState;
        // Values of 5 and above deselect every item
        if (val >= 5) {
            Iterable items = this.items;
            // Each element must be a QuestionnaireChipToggle, or the loop's cast throws. For
            // example, val 5 with three chips commits a new three-element list with all three
            // unselected, while val 4 takes the else branch.
            ArrayList list = new ArrayList<>(TJ.p_2.B(items, 10));
            for (QuestionnaireChipToggle item : (Iterable<QuestionnaireChipToggle>) items) {
                list.add(item.withSelected(false));
            }
            onCommit.invoke(QuestionnaireData.copy(chat, null, null, val, list, null, 19));
            onUpdate.invoke(QuestionnaireValidation.copy(chatState, true, 3));
        } else {
            onCommit.invoke(QuestionnaireData.copy(chat, null, null, val, null, null, 27));
            onUpdate.invoke(QuestionnaireValidation.copy(chatState, false, 27));
        }
        return Unit.INSTANCE;
    }
}
