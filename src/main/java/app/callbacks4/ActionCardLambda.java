package app.callbacks4;

import app.chat.media.ListItemContent;
import app.navigation18.ActivityNavigationObserver;
import ui.common.PermissionEffects;

/**
 * classId 0 builds the calendar route. Any other value builds a list item, which needs first,
 * second and third to be Strings.
 */
public final class ActionCardLambda implements iK.o {
    public final int classId;
    public final h1.k_2 modifier;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionCardLambda(
            h1.k_2 modifier,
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
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                ScheduleCalendarKt.CalendarRoute(
                        this.modifier,
                        (ActivityNavigationObserver) this.first,
                        (v0.F_2) this.second,
                        (SchedulePickupCalendarViewModel) this.third,
                        composer,
                        PermissionEffects.spreadBits(1));
                break;
            default:
                S0.o composer2 = (S0.o) obj;
                ((Integer) obj2).getClass();
                // ListItem takes flags and composer before the modifier and the three strings,
                // whereas CalendarRoute takes them last.
                ListItemContent.ListItem(
                        PermissionEffects.spreadBits(1),
                        composer2,
                        this.modifier,
                        (String) this.first,
                        (String) this.second,
                        (String) this.third);
                break;
        }
        return SJ.F_2.a;
    }
}
