/*
 * Replays MoreDetailsButton with a stored Modifier, count, text and callback on each invoke.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceLambda implements Function2 {
    public final Modifier item;
    public final int count;
    public final String text;
    public final Function2 callback;
    /**
     * The caller's changed mask. invoke forwards updateChangedFlags(flags | 1), so flags 8 becomes
     * 9 and flags 9 stays 9.
     */
    public final int flags;

    public ResourceLambda(Modifier item, int count, String text, Function2 callback, int flags) {
        this.item = item;
        this.count = count;
        this.text = text;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        SessionPerformanceScreenKt.MoreDetailsButton(this.item, this.count, this.text, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
