package app.home.cards;

import com.talratix.guarda.mind.session.logic.domain.ActivityType;

/**
 * The constructor order of the three strings must match ActivityCard's, or same-typed values swap
 * without any error.
 */
public final class ActivityCardRestart implements iK.o {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final ActivityType activityType;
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
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        // changedFlags go on with bit 1 forced on, e.g. 2 becomes 3.
        int spreadFlags = Bp.h_2.j(this.changedFlags | 1);
        ActivitiesScreenKt.ActivityCard(enabled, title, subtitle, hint, activityType, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
