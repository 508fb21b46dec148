package app.reminders.nav;

import ui.common.PermissionEffects;
import java.util.List;

public final class DayReminderListLambda implements iK.o {
    public final List itemList;
    public final iK.o itemContent;
    public final List selectionList;

    /**
     * changedFlags is ignored. The lists are stored as given.
     */
    public DayReminderListLambda(List itemList, iK.o itemContent, List selectionList, int changedFlags) {
        this.itemList = itemList;
        this.itemContent = itemContent;
        this.selectionList = selectionList;
    }

    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        // A fixed 3073 is forwarded regardless of construction.
        int bits = PermissionEffects.spreadBits(3073);
        ReminderDaysComposables.DayReminderList(this.itemList, this.itemContent, this.selectionList, composer, bits);
        return SJ.F_2.a;
    }
}
