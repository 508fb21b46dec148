/*
 * A no-argument callback whose action is chosen by kind; its two untyped slots are cast
 * differently for each kind. Kind 0 flips a boolean state and reports the new value, 1 hands a
 * chat card to a listener, and any other kind builds a log line with the hold event serialized.
 */
package app.ui.composables;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.serialization.SerializerHolder;
import chat.ChatCards;
import function.Function1;
import kotlin.jvm.functions.Function0;
import movement.event.forwarder.MovementEventForwarder;
import pt.pelranor.algorithmsvision.movementevents.HoldEvent;

public final class EventCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventCallback(final int kind, final Object o, final Object o2) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final MutableState mutableState2 = (MutableState)this.first;
                final Function1 function1 = (Function1)this.second;
                // The listener is given the value read back after setValue, so it receives the
                // flipped value; a null or non-Boolean state throws on the cast.
                mutableState2.setValue(!(Boolean)mutableState2.getValue());
                function1.invoke(mutableState2.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                final ChatCards.ChatCard chatCard = (ChatCards.ChatCard)this.first;
                final Function1 function2 = (Function1)this.second;
                function2.invoke(chatCard);
                return Unit.INSTANCE;
            }
            default: {
                final movement.event.forwarder.MovementEventForwarder movementEventForwarder = (MovementEventForwarder)this.first;
                final HoldEvent holdEvent = (HoldEvent)this.second;
                // Unlike the other kinds, this returns the log String, not Unit.
                return "handleHoldEvent: ".concat(movementEventForwarder.lazyLogger.encode((SerializerHolder) HoldEvent.Companion.serializer(), holdEvent));
            }
        }
    }

    /**
     * Parameter order is listener then card, stored swapped into second and first to match case 1.
     */
    public EventCallback(final Function1 function1, final ChatCards.ChatCard chatCard) {
        this.kind = 1;
        this.second = function1;
        this.first = chatCard;
    }
}
