package app.reminders2;

import reminders2.Reminder;

import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption;

import java.util.List;

/**
 * Two-argument callback that renders NewReminderContent with the captured fields, in constructor
 * order. The first argument must be an S0.o and the second is never read.
 */
public final class FlowContentRenderer implements iK.o {
    public final v0.F_2 navigator;
    public final H7.b_2 permissionChecker;
    public final int index;
    public final List items;
    public final Reminder stateHolder;
    public final NotifyMeTimeOption timeOption;
    public final boolean enabled;
    public final iK.k_2 onSelect;
    public final iK.o onNavigate;
    public final iK.k_2 onFirstClick;
    public final iK.k_2 onSecondClick;
    public final iK.k_2 onThirdClick;
    public final iK.k_2 onFourthClick;
    public final int changedFlags;

    public FlowContentRenderer(v0.F_2 navigator, H7.b_2 permissionChecker, int index, List items, Reminder stateHolder, NotifyMeTimeOption timeOption, boolean enabled, iK.k_2 onSelect, iK.o onNavigate, iK.k_2 onFirstClick, iK.k_2 onSecondClick, iK.k_2 onThirdClick, iK.k_2 onFourthClick, int changedFlags) {
        this.navigator = navigator;
        this.permissionChecker = permissionChecker;
        this.index = index;
        this.items = items;
        this.stateHolder = stateHolder;
        this.timeOption = timeOption;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onNavigate = onNavigate;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        S0.o composer = (S0.o)a;
        // changedFlags gets bit 1 set before Bp.h_2.j. A single flag word is passed here, whereas
        // EnrollmentContentRenderer passes two.
        int changed = Bp.h_2.j(this.changedFlags | 1);
        NewReminderScreenKt.NewReminderContent(this.navigator, this.permissionChecker, this.index, this.items, this.stateHolder, this.timeOption, this.enabled, this.onSelect, this.onNavigate, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, composer, changed);
        return SJ.F_2.a;
    }
}
