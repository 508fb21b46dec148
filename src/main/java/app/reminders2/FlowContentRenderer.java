/*
 * Compose callback that captures the thirteen inputs of NewReminderContent plus one changed-flag
 * word. On invoke it repeats that call with the composer from the first argument. It keeps no
 * other state and returns Unit.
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

/**
 * Two-argument callback that renders NewReminderContent with the captured fields, in constructor
 * order. The first argument must be an Composer and the second is never read.
 */
public final class FlowContentRenderer implements Function2 {
    public final LazyListState navigator;
    public final H7.b_2 permissionChecker;
    /**
     * Passed through unchanged as the third argument; this class does no range check of index
     * against items.
     */
    public final int index;
    public final List items;
    public final Reminder stateHolder;
    public final NotifyMeTimeOption timeOption;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function2 onNavigate;
    public final Function1 onFirstClick;
    public final Function1 onSecondClick;
    public final Function1 onThirdClick;
    public final Function1 onFourthClick;
    /**
     * This is the only value feeding the flag word. With the low bit set, a stored 0 becomes
     * updateChangedFlags(1) and a stored 6 becomes updateChangedFlags(7).
     */
    public final int changedFlags;

    /**
     * The order differs from EnrollmentContentRenderer: index comes before items, and stateHolder
     * comes after them. There is no onBack and no separate changed parameter.
     */
    public FlowContentRenderer(LazyListState navigator, H7.b_2 permissionChecker, int index, List items, Reminder stateHolder, NotifyMeTimeOption timeOption, boolean enabled, Function1 onSelect, Function2 onNavigate, Function1 onFirstClick, Function1 onSecondClick, Function1 onThirdClick, Function1 onFourthClick, int changedFlags) {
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
        Composer composer = (Composer)a;
        // changedFlags gets bit 1 set before RecomposeScopeImplKt.updateChangedFlags. A single flag word is passed here, whereas
        // EnrollmentContentRenderer passes two.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer goes after the last callback and before the flag word, matching the
        // callee's parameter order.
        NewReminderScreenKt.NewReminderContent(this.navigator, this.permissionChecker, this.index, this.items, this.stateHolder, this.timeOption, this.enabled, this.onSelect, this.onNavigate, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, composer, changed);
        return Unit.INSTANCE;
    }
}
