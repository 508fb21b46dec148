/*
 * Deferred log text: invoke formats the captured float, so 0.25f yields "setRepetitionPercentage
 * 0.25".
 */
package app.hold.log;

import kotlin.jvm.functions.Function0;

public final class RepetitionLog implements Function0 {
    public final float $pct;

    public RepetitionLog(float pct) {
        this.$pct = pct;
    }

    @Override
    public final Object invoke() {
        return "setRepetitionPercentage " + this.$pct;
    }
}
