/*
 * Keeps a BoxScope and three strings so Compose can redraw PercentText inside the same box scope
 * when it restarts this call.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import layout.BoxScope;


public final class StringContentLambda implements Function2 {

    public final BoxScope style;
    public final String title;
    public final String subtitle;
    public final String label;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The three strings reach PercentText in constructor order (str, str2, str3), and flags
        // gets bit 0 set first so the call is forced.
        ComposeComponents.PercentText(this.style, this.title, this.subtitle, this.label, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public StringContentLambda(BoxScope style, String str, String str2, String str3, int i) {
        this.style = style;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.flags = i;
    }
}
