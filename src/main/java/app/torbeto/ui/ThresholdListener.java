package app.torbeto.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Fires onReached when an observed Float lands exactly on the negated threshold.
 */
public final class ThresholdListener implements Function1 {

    // Value whose negation triggers the callback
    public final float threshold;

    // Captured external lambda
    public final Function0 onReached;

    public ThresholdListener(float threshold, Function0 onReached) {
        this.threshold = threshold;
        this.onReached = onReached;
    }

    @Override
    public final Object invoke(Object obj) {
        Float val = (Float) obj;
        // The equality is exact. With threshold 24, only -24.0 fires, and a value stepping past it
        // without landing on it never does.
        float observed = val.floatValue();

        // Trigger callback if value matches negated threshold
        if (observed == -this.threshold) {
            this.onReached.invoke();
        }

        return Unit.INSTANCE;
    }
}
