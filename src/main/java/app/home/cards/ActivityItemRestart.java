/*
 * Stores the eleven arguments of an ActivitiesScreenKt.ActivityItem call together with a changed
 * bitmask, and invoke replays that call on the Composer it receives. The eleven are five strings,
 * an activity type, three booleans and two Function0 callbacks. Nothing is computed except the
 * flags, and the fields are passed in the same order as the constructor takes them.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.session.logic.domain.ActivityType;
import kotlin.jvm.functions.Function0;

public final class ActivityItemRestart implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final String hint;
    public final String caption;
    public final ActivityType activityType;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    /**
     * onFirst and onSecond are handed to ActivityItem as given, in that order; neither is called
     * here.
     */
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changedFlags;

    public ActivityItemRestart(String title, String subtitle, String label, String hint, String caption, ActivityType activityType, boolean enabled, boolean selected, boolean visible, Function0 onFirst, Function0 onSecond, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.caption = caption;
        this.activityType = activityType;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // Bit 0 is forced on, so a stored 8 becomes 9 before updateChangedFlags. The Integer
        // argument is only cast as a check above.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActivitiesScreenKt.ActivityItem(title, subtitle, label, hint, caption, activityType, enabled, selected, visible, onFirst, onSecond, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
