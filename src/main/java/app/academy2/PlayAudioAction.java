/*
 * A Function0 whose result depends on kind. Kind 0 hands triggerId, boxed as an Integer, to the
 * k_2 stored in payload and returns Unit. Any other kind returns a message string built from
 * payload and triggerId.
 */
package app.academy2;

import kotlin.Unit;
import function.k_2;
import kotlin.jvm.functions.Function0;

public final class PlayAudioAction implements Function0 {
    public final int kind;
    public final Object payload;
    public final int triggerId;

    /**
     * The constructor takes triggerId first, not kind. The payload must be a k_2 for kind 0 and a
     * String for any other kind, or invoke throws ClassCastException.
     */
    public PlayAudioAction(int triggerId, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.triggerId = triggerId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((k_2) this.payload).invoke(Integer.valueOf(this.triggerId));
                return Unit.INSTANCE;
            default:
                // For example, kind 1 with payload "a" and triggerId 3 gives "playing audio a with
                // triggerID 3".
                return "playing audio " + ((String) this.payload) + " with triggerID " + this.triggerId;
        }
    }
}
