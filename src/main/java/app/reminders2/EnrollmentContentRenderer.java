/*
 * Compose callback that captures every argument of ReminderEditorContent and repeats that call on
 * invoke. Two changed-flag words are sent: the first is always updateChangedFlags(1) and the
 * second is derived from the stored changedFlags. The constructor's changed argument is dropped.
 */
package app.reminders2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reminders2.Reminder;

import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument callback that renders ReminderEditorContent with the captured fields, in
 * constructor order. The first argument must be an Composer and the second is never read.
 */
public final class EnrollmentContentRenderer implements Function2 {
    public final LazyListState navigator;
    public final H7.b_2 permissionChecker;
    public final Reminder stateHolder;
    public final int flags;
    public final List items;
    public final NotifyMeTimeOption timeOption;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function2 onNavigate;
    public final Function1 onFirstClick;
    public final Function1 onSecondClick;
    public final Function1 onThirdClick;
    public final Function1 onFourthClick;
    public final Function0 onBack;
    /**
     * updateChangedFlags converts this as is into the second flag word. Unlike
     * FlowContentRenderer, no low bit is or'ed in first.
     */
    public final int changedFlags;

    /**
     * Takes sixteen parameters: changed is second to last and is not stored, and changedFlags is
     * last. Callers must keep this order, because onFirstClick through onFourthClick are four
     * Function1 parameters in a row that the compiler cannot tell apart.
     */
    public EnrollmentContentRenderer(LazyListState navigator, H7.b_2 permissionChecker, Reminder stateHolder, int flags, List items, NotifyMeTimeOption timeOption, boolean enabled, Function1 onSelect, Function2 onNavigate, Function1 onFirstClick, Function1 onSecondClick, Function1 onThirdClick, Function1 onFourthClick, Function0 onBack, int changed, int changedFlags) {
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
        Composer composer = (Composer)a;
        // The first flag word is fixed at updateChangedFlags(1) whatever the caller passed, so the
        // callee gets the same first word on every invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        UpdateReminderScreenKt.ReminderEditorContent(this.navigator, this.permissionChecker, this.stateHolder, this.flags, this.items, this.timeOption, this.enabled, this.onSelect, this.onNavigate, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onBack, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
