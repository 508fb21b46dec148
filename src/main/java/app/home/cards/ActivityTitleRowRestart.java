/*
 * Keeps the title, subtitle, label, enabled state and click callback of an
 * ActivitiesScreenKt.ActivityTitleRow call. When invoked with a Composer and an Integer, it calls
 * ActivityTitleRow with them and with flags built from the stored changedFlags.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ActivityTitleRowRestart implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public ActivityTitleRowRestart(String title, String subtitle, String label, boolean enabled, Function0 onClick, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).intValue();
        // The Integer only has to unbox. The flags come from changedFlags | 1, so 2 becomes 3, and
        // onClick is passed on without being called.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActivitiesScreenKt.ActivityTitleRow(title, subtitle, label, enabled, onClick, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
