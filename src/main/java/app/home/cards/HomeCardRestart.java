/*
 * Captures the enabled flag, two strings, the expanded flag and a click callback. When invoked
 * with a Composer and an Integer, it re-runs HomeCardKt.HomeCard with them.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class HomeCardRestart implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final Function0 onClick;

    /**
     * The trailing int is discarded; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public HomeCardRestart(boolean enabled, String title, String subtitle, boolean expanded, Function0 onClick, int unused) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments go in constructor order and onClick is only passed along. secondArg must
        // unbox as an Integer above, but its value is never read.
        HomeCardKt.HomeCard(enabled, title, subtitle, expanded, onClick, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
