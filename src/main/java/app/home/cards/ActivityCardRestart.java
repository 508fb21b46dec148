/*
 * Holds the arguments of one ActivitiesScreenKt.ActivityCard call plus its changed bitmask. When
 * invoked as a Function2 with a Composer and an Integer, it calls ActivityCard again with them.
 * The Integer is only cast as a check, and the flags passed on come from the stored bitmask alone.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.session.logic.domain.ActivityType;

public final class ActivityCardRestart implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final ActivityType activityType;
    /**
     * The caller's changed bitmask. invoke ORs in 1 before updateChangedFlags, so a stored 6 goes
     * in as 7, while an odd value is unchanged.
     */
    public final int changedFlags;

    public ActivityCardRestart(boolean enabled, String title, String subtitle, String hint, ActivityType activityType, int changedFlags) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.activityType = activityType;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActivitiesScreenKt.ActivityCard(enabled, title, subtitle, hint, activityType, composer, spreadFlags);
        // Unit.INSTANCE is the only result, since Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
