/*
 * Builds, on invoke, one of two log texts for value: type 0 reports an already active visual cue
 * for that message, and any other type reports a wrong movement.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class WrongMovementLogMessage implements Function0 {

    public final int type;
    public final String value;

    public WrongMovementLogMessage(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return "An IP visual cue for Message: " + this.value + " already exists and is active. Not starting a new one.";
            default:
                return "onWrongMovement " + this.value;
        }
    }
}
