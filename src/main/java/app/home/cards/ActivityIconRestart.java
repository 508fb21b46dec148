/*
 * Captures a title, an activity type, a duration and a changed bitmask, and on invoke re-runs
 * ActivitiesScreenKt.ActivityIcon with them on the supplied Composer.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.session.logic.domain.ActivityType;

public final class ActivityIconRestart implements Function2 {
    public final String title;
    public final ActivityType activityType;
    public final long duration;
    public final int changedFlags;

    public ActivityIconRestart(String title, ActivityType activityType, long duration, int changedFlags) {
        this.title = title;
        this.activityType = activityType;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).intValue();
        // secondArg must be a non-null Integer or the unboxing above throws, and its value is not
        // used. The flags are changedFlags | 1, so 0 gives 1, then pass through
        // updateChangedFlags.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ActivitiesScreenKt.ActivityIcon(title, activityType, duration, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
