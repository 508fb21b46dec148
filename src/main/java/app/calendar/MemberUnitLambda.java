/*
 * Replays WeekDayRow with six values captured at construction: a modifier, a member unit type, a
 * float progress, a boolean, a WeeklyCalendar and a one-argument edit callback. invoke pairs them
 * with the Composer it receives and passes updateChangedFlags(1) as the dirty mask.
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.sections.WeeklyCalendar;

import com.talratix.guarda.domain.member.MemberUnitType;


public final class MemberUnitLambda implements Function2 {
    public final Modifier $modifier;
    public final MemberUnitType $unitType;
    public final float $sleepProgress;
    public final boolean $sleepTargetReached;
    public final WeeklyCalendar $components;
    public final Function1 $onEditRequested;

    /**
     * Parameter names differ from the fields they fill: dashboardCalendarListeners becomes
     * $modifier and ringColor becomes $sleepTargetReached. WeekDayRow receives them in field
     * order, so position decides what each argument means.
     */
    public MemberUnitLambda(Modifier dashboardCalendarListeners, MemberUnitType unitType, float sleepProgress, boolean ringColor, WeeklyCalendar components, Function1 onEditRequested, int i) {
        this.$modifier = dashboardCalendarListeners;
        this.$unitType = unitType;
        this.$sleepProgress = sleepProgress;
        this.$sleepTargetReached = ringColor;
        this.$components = components;
        this.$onEditRequested = onEditRequested;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

        WeekDayRowKt.WeekDayRow(this.$modifier, this.$unitType, this.$sleepProgress, this.$sleepTargetReached, this.$components, this.$onEditRequested, composer, $dirty);
        return Unit.INSTANCE;
    }
}
