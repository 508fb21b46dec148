/*
 * Builds a log line only when invoke is called; captured values 1.5f and 3 yield "setHoldProgress
 * 1.5 3".
 */
package app.hold.log;

import kotlin.jvm.functions.Function0;

public final class HoldProgressLog implements Function0 {
    public final float $sec;
    public final int $target;

    public HoldProgressLog(float sec, int target) {
        this.$sec = sec;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        return "setHoldProgress " + this.$sec + " " + this.$target;
    }
}
