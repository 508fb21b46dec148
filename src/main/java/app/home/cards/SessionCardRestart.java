/*
 * Stores an int kind, five strings and two bitmasks. On invoke it calls
 * SessionScreens.showSessionCard with all of them, passing kind as an ordinary first argument
 * rather than using it to choose a branch.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SessionCardRestart implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String hint;
    public final String caption;
    public final int changedFlags;
    /**
     * Handed to showSessionCard unchanged, after the derived flags, whereas changedFlags gets bit
     * 0 set first.
     */
    public final int defaultFlags;

    public SessionCardRestart(int kind, int changedFlags, int defaultFlags, String title, String subtitle, String label, String hint, String caption) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.caption = caption;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // A stored changedFlags of 2 becomes 3 here, while defaultFlags of 0 still arrives as 0.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SessionScreens.showSessionCard(kind, title, subtitle, label, hint, caption, composer, spreadFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
