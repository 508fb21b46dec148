/*
 * Delivers a stored count, the session id of a stored item and a stored flag to a three-argument
 * callback when invoked with no arguments.
 */
package app.home.cards;

import kotlin.Unit;
import app.sections.SessionPerformance;
import function.Function3;
import kotlin.jvm.functions.Function0;

public final class NotifyWithFlagsThunk implements Function0 {
    public final Function3 callback;
    public final int count;
    public final SessionPerformance item;
    public final boolean enabled;

    public NotifyWithFlagsThunk(Function3 callback, int count, SessionPerformance item, boolean enabled) {
        this.callback = callback;
        this.count = count;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        Integer countValue = this.count;
        // sessionId is read when invoke runs, not at construction. So item must be non-null then,
        // and the field's value at that moment is what gets sent.
        String sessionId = this.item.sessionId;
        Boolean enabledValue = this.enabled;
        // Count and flag are boxed to Integer and Boolean. The callback's return value is dropped,
        // and Unit is returned.
        this.callback.invoke(countValue, sessionId, enabledValue);
        return Unit.INSTANCE;
    }
}
