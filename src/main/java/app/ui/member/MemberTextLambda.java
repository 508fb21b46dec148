/*
 * Stores a string, a long, a float, two booleans and the caller's flags, and replays LabeledValue
 * with them when invoked with a Composer.
 */
package app.ui.member;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class MemberTextLambda implements Function2 {
    /**
     * text holds the long and timestampMillis the float; they are passed to LabeledValue in that
     * order, after the string.
     */
    public final long text;
    public final float timestampMillis;
    public final boolean alpha;
    public final boolean bold;
    public final String underlined;
    public final int changedFlags;

    public MemberTextLambda(String str, long j, float f, boolean z, boolean z2, int i) {
        this.underlined = str;
        this.text = j;
        this.timestampMillis = f;
        this.alpha = z;
        this.bold = z2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // changedFlags | 1 turns 0 into 1 and keeps 1 at 1 before conversion.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MemberUnitComponentsKt.LabeledValue(this.underlined, this.text, this.timestampMillis, this.alpha, this.bold, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
