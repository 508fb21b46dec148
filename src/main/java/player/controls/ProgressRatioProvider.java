/*
 * Reports the current position from source as a fraction of a fixed duration.
 */
package player.controls;

import kotlin.jvm.functions.Function0;

public final class ProgressRatioProvider implements Function0 {
    public final Function0 source;
    public final long durationMs;

    public ProgressRatioProvider(long durationMs, Function0 source) {
        this.source = source;
        this.durationMs = durationMs;
    }

    /**
     * Both values become float before dividing, so 30000 of 120000 gives 0.25. A zero duration
     * yields Infinity or NaN rather than an exception.
     */
    @Override
    public final Object invoke() {
        return (float) ((Number) this.source.invoke()).longValue() / (float) this.durationMs;
    }
}
