/*
 * Holds a modifier and three untyped values, and when invoked re-runs one of two composables
 * chosen by classId. Id 0 casts the values to a navigation observer, a list state and a calendar
 * view model and calls CalendarRoute with them. Any other id casts all three to String and calls
 * ListItem. The Integer argument only has its type checked, and the changed mask passed on is
 * always updateChangedFlags(1).
 */
package app.callbacks4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.media.ListItemContent;
import app.navigation18.ActivityNavigationObserver;

public final class ActionCardLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int named unused is not stored, and classId comes last. The casts in invoke must match
     * the types expected for that id, or a ClassCastException is thrown when invoke runs rather
     * than at construction.
     */
    public ActionCardLambda(
            Modifier modifier,
            Object first,
            Object second,
            Object third,
            int unused,
            int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ScheduleCalendarKt.CalendarRoute(
                        this.modifier,
                        (ActivityNavigationObserver) this.first,
                        (LazyListState) this.second,
                        (SchedulePickupCalendarViewModel) this.third,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // ListItem takes the flags and composer first, then the modifier and the three
                // strings in first, second, third order.
                ListItemContent.ListItem(
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        composer2,
                        this.modifier,
                        (String) this.first,
                        (String) this.second,
                        (String) this.third);
                break;
        }
        return Unit.INSTANCE;
    }
}
