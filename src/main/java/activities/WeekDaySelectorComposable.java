package activities;

import SJ.F_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.domain.WeekDay;

/**
 * Composable callback that forwards fourteen captured values to WeekDayActivities.
 */
public final class WeekDaySelectorComposable implements iK.o {
    public final WeekDay weekDay;
    public final List items;
    public final List otherItems;
    public final int firstValue;
    public final int secondValue;
    public final boolean firstEnabled;
    public final boolean secondEnabled;
    public final boolean thirdEnabled;
    public final iK.k_2 firstListener;
    public final iK.k_2 secondListener;
    public final iK.k_2 thirdListener;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    /**
     * The three flags, three listeners and three actions match WeekDayActivities by position only.
     * Reordering parameters here silently changes which flag, listener or action each slot
     * receives.
     */
    public WeekDaySelectorComposable(WeekDay weekDay, List items, List otherItems,
                                     int firstValue, int secondValue,
                                     boolean firstEnabled, boolean secondEnabled,
                                     boolean thirdEnabled, iK.k_2 firstListener,
                                     iK.k_2 secondListener, iK.k_2 thirdListener,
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
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        WeekDayScreensKt.WeekDayActivities(this.weekDay, this.items, this.otherItems,
                this.firstValue, this.secondValue, this.firstEnabled, this.secondEnabled,
                this.thirdEnabled, this.firstListener, this.secondListener, this.thirdListener,
                this.firstAction, this.secondAction, this.thirdAction,
                composer, Bp.h_2.j(1));
        return F_2.a;
    }
}
