/*
 * Replays WearableScreensKt.WearableStep with a captured flag, two strings and a count.
 */
package session.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class TextStateLambda implements Function2 {
    public final boolean flag;
    public final String label;
    public final String text;
    public final int count;

    /**
     * The constructor takes label, count, text, flag in that order, different from the field
     * declarations.
     */
    public TextStateLambda(String label, int count, String text, boolean flag, int changed) {
        this.flag = flag;
        this.label = label;
        this.text = text;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed and discarded.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        boolean flag = this.flag;
        String label = this.label;
        String text = this.text;
        int count = this.count;
        // Fixed mask 1: only the force bit, with all argument slots left uncertain.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order differs from the constructor: flag, label, text and count come first,
        // then composer and changed.
        WearableScreensKt.WearableStep(flag, label, text, count, composer, changed);
        return Unit.INSTANCE;
    }
}
