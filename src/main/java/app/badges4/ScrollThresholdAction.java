/*
 * A Function1 over a Float that calls onReached only when the value equals the threshold's a
 * exactly, progress.a is non-zero and progress.b is exactly zero. It returns Unit in every case.
 */
package app.badges4;

import androidx.compose.ui.Alignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import h1.g_2;
import kotlin.jvm.functions.Function0;

public final class ScrollThresholdAction implements Function1 {
    public final g_2 progress;
    public final Alignment threshold;
    public final Function0 onReached;

    public ScrollThresholdAction(Alignment threshold, g_2 progress, Function0 onReached) {
        this.threshold = threshold;
        this.progress = progress;
        this.onReached = onReached;
    }

    @Override
    public final Object invoke(Object p1) {
        float floatValue = ((Float) p1).floatValue();
        // threshold is declared as Alignment but read here as a g_2. The comparison uses exact
        // float equality, so 0.5f against 0.5000001f does not match.
        if (floatValue == ((g_2) this.threshold).a) {
            g_2 current = this.progress;
            if (current.a != 0.0f && current.b == 0.0f) {
                this.onReached.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
