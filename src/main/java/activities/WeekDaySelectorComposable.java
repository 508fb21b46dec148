/*
 * Holds the fourteen arguments of WeekDayScreensKt.WeekDayActivities: a week day, two lists, two
 * ints, three flags, three Function1 listeners and three Function0 actions. It replays that call
 * on each invoke. Each group is forwarded in constructor order, with the Composer and flags from
 * updateChangedFlags(1) appended.
 */
package activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.domain.WeekDay;

public final class WeekDaySelectorComposable implements Function2 {
    public final WeekDay weekDay;
    /**
     * The constructor keeps the list objects it was given rather than copies, so later changes to
     * them reach the next WeekDayActivities call.
     */
    public final List items;
    public final List otherItems;
    public final int firstValue;
    public final int secondValue;
    public final boolean firstEnabled;
    public final boolean secondEnabled;
    public final boolean thirdEnabled;
    /**
     * Listeners and actions are positional: the first, second and third of each kind map to
     * consecutive parameters of WeekDayActivities. Reordering them at construction changes which
     * parameter receives each callback.
     */
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final Function1 thirdListener;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public WeekDaySelectorComposable(WeekDay weekDay, List items, List otherItems,
                                     int firstValue, int secondValue,
                                     boolean firstEnabled, boolean secondEnabled,
                                     boolean thirdEnabled, Function1 firstListener,
                                     Function1 secondListener, Function1 thirdListener,
                                     Function0 firstAction, Function0 secondAction,
                                     Function0 thirdAction, int changed) {
        this.weekDay = weekDay;
        this.items = items;
        this.otherItems = otherItems;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.thirdEnabled = thirdEnabled;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.thirdListener = thirdListener;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the check below, before any of the
        // fourteen values are forwarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        WeekDayScreensKt.WeekDayActivities(this.weekDay, this.items, this.otherItems,
                this.firstValue, this.secondValue, this.firstEnabled, this.secondEnabled,
                this.thirdEnabled, this.firstListener, this.secondListener, this.thirdListener,
                this.firstAction, this.secondAction, this.thirdAction,
                composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
