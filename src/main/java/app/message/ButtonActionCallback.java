/*
 * Zero-argument callback that passes a captured payload to a captured action, casting it according
 * to kind. Kinds 0, 1 and 2 expect a String, a reminder schedule option and an in-app message
 * button; any other kind treats the payload as a search suggestion. A payload of the wrong type
 * throws ClassCastException when invoked.
 */
package app.message;


import kotlin.Unit;
import com.talratix.guarda.domain.inappmessage.InAppMessage;

import academy.search.SearchSuggestion;

import app.chat.domain.ChatItem;

import function.k_2;

import kotlin.jvm.functions.Function0;

public final class ButtonActionCallback
        implements Function0 {

    public final k_2 action;
    public final Object payload;
    public final int kind;

    public ButtonActionCallback(k_2 action, Object payload, int kind) {
        this.kind = kind;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke((String) payload);
                return Unit.INSTANCE;

            case 1:
                action.invoke((ChatItem.ReminderScheduleOption) payload);
                return Unit.INSTANCE;

            case 2:
                // For a button, the action receives the button's action field, not the button
                // itself.
                action.invoke(
                        ((InAppMessage.Button) payload).action
                );
                return Unit.INSTANCE;

            default:
                action.invoke((SearchSuggestion) payload);
                return Unit.INSTANCE;
        }
    }
}
