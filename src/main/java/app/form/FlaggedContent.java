/*
 * Calls renderStatusText again with the stored flag and content as a composable restart body,
 * ignoring the incoming changed flags and passing the stored flags with the low bit set through
 * updateChangedFlags.
 */
package app.form;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class FlaggedContent implements Function2 {
    public final boolean flag;
    public final Object content;
    public final int changedFlags;

    public FlaggedContent(int i, Object obj, boolean z) {
        this.flag = z;
        this.content = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StatusTextLayout.renderStatusText(this.flag, this.content, composer, a2);
        return Unit.INSTANCE;
    }
}
