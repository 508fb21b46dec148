package app.reminders2;

import reminders2.Reminder;

import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument callback that renders ReminderEditorContent with the captured fields, in
 * constructor order. The first argument must be an S0.o and the second is never read.
 */
public final class EnrollmentContentRenderer implements iK.o {
    public final v0.F_2 navigator;
    public final H7.b_2 permissionChecker;
    public final Reminder stateHolder;
    public final int flags;
    public final List items;
    public final NotifyMeTimeOption timeOption;
    public final boolean enabled;
    public final iK.k_2 onSelect;
    public final iK.o onNavigate;
    public final iK.k_2 onFirstClick;
    public final iK.k_2 onSecondClick;
    public final iK.k_2 onThirdClick;
    public final iK.k_2 onFourthClick;
    public final Function0 onBack;
    public final int changedFlags;

    public EnrollmentContentRenderer(v0.F_2 navigator, H7.b_2 permissionChecker, Reminder stateHolder, int flags, List items, NotifyMeTimeOption timeOption, boolean enabled, iK.k_2 onSelect, iK.o onNavigate, iK.k_2 onFirstClick, iK.k_2 onSecondClick, iK.k_2 onThirdClick, iK.k_2 onFourthClick, Function0 onBack, int changed, int changedFlags) {
        this.navigator = navigator;
        this.permissionChecker = permissionChecker;
        this.stateHolder = stateHolder;
        this.flags = flags;
        this.items = items;
        this.timeOption = timeOption;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onNavigate = onNavigate;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        S0.o composer = (S0.o)a;
        // Two flag words are passed on. The first is built from the constant 1. The second comes
        // from changedFlags as captured, without bit 1 or'ed in, unlike most renderers here.
        int changed = Bp.h_2.j(1);
        int changed1 = Bp.h_2.j(this.changedFlags);
        UpdateReminderScreenKt.ReminderEditorContent(this.navigator, this.permissionChecker, this.stateHolder, this.flags, this.items, this.timeOption, this.enabled, this.onSelect, this.onNavigate, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onBack, composer, changed, changed1);
        return SJ.F_2.a;
    }
}
