/*
 * Wraps one of two deferred actions as a zero-argument Kotlin function chosen by caseIndex. Case 0
 * builds a text line naming a receiver and the event it subscribed to; any other index passes a
 * MarketingOption's key to a stored one-argument function and returns Unit.
 */
package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import eventtype.EventTypeRef;

import app.marketing.options.MarketingOption;

import pt.pelranor.algorithmsvision.eventmanager.EventReceiver;

public final class EventSubscriptionLambda implements Function0 {

    public final int caseIndex;
    public final Object second;
    public final Object first;

    public EventSubscriptionLambda(int index, Object receiver, Object eventRef) {
        this.caseIndex = index;
        this.first = receiver;
        this.second = eventRef;
    }

    @Override
    public final Object invoke() {
        int index =  this.caseIndex;
        Object eventRef = this.second;
        Object receiver =  this.first;

        // Every index but 0 takes the default branch, so first must then be a Function1 and second
        // a MarketingOption, or the casts throw ClassCastException.
        switch (index) {
            case 0:
                EventReceiver eventReceiver = (EventReceiver) receiver;
                EventTypeRef event = (EventTypeRef) eventRef;

                return "Receiver: " + eventReceiver + " subscribed: " + event;
            default:
                ((kotlin.jvm.functions.Function1) receiver).invoke(((MarketingOption) eventRef).key);
                return Unit.INSTANCE;
        }
    }
}
