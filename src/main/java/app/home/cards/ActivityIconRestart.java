package app.home.cards;

import com.talratix.guarda.mind.session.logic.domain.ActivityType;

public final class ActivityIconRestart implements iK.o {
    public final String title;
    public final ActivityType activityType;
    public final long duration;
    public final int changedFlags;

    /**
     * duration is passed as given; nothing here checks its sign.
     */
    public ActivityIconRestart(String title, ActivityType activityType, long duration, int changedFlags) {
        this.title = title;
        this.activityType = activityType;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).intValue();
        // intValue fails on a null secondArg, and its value is unused. changedFlags go on with bit
        // 1 forced on, e.g. 0 becomes 1.
        int spreadFlags = Bp.h_2.j(this.changedFlags | 1);
        ActivitiesScreenKt.ActivityIcon(title, activityType, duration, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
