/*
 * Replays HomeTabsKt.HomeTabsPager with seven captured values: three booleans, a count, a list of
 * items, a duration and a one-argument callback. The Composer comes from the first invoke
 * argument. The second must be an Integer, whose value is not used.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class HomeTabsPagerRestart implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final int count;
    public final List items;
    public final long duration;
    /**
     * A Function1 rather than a Function0, so HomeTabsPager can pass it a value; nothing here
     * calls it.
     */
    public final Function1 onClick;

    public HomeTabsPagerRestart(boolean enabled, boolean selected, boolean visible, int count, List items, long duration, Function1 onClick, int unused) {
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.count = count;
        // The list reference is stored as received, and invoke hands that same reference to
        // HomeTabsPager.
        this.items = items;
        this.duration = duration;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // Always RecomposeScopeImplKt.updateChangedFlags(1): no caller-supplied flags survive into the call, whatever the
        // arguments were.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeTabsKt.HomeTabsPager(enabled, selected, visible, count, items, duration, onClick, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
