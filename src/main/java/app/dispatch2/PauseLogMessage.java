/*
 * Builds the pause log text on invoke; a true manualPause yields "Paused the exercise. Manual
 * pause? true".
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class PauseLogMessage implements Function0 {

    public final boolean manualPause;

    public PauseLogMessage(boolean manualPause) {
        this.manualPause = manualPause;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Paused the exercise. Manual pause? " + this.manualPause;
    }
}
