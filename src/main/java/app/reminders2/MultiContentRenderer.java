package app.reminders2;

import app.actions2.ActionsKt;
import app.contextmenu.WorkoutUiState;

import java.util.List;

/**
 * Two-argument renderer that dispatches on kind. 0 uses ReminderItems with a List and an iK.k_2. 1
 * uses ActionsContainer with an h1.k_2 and an a1.i_2. Any other value uses workoutContainer with
 * two Strings.
 */
public final class MultiContentRenderer implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    public MultiContentRenderer(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Every branch ors bit 1 into changedFlags before Bp.h_2.j.
        switch (this.kind) {
            case 0 -> {
                List items = (List)this.first;
                iK.k_2 onSelect = (iK.k_2)this.second;
                S0.o composer = (S0.o)a;
                SessionRemindersKt.ReminderItems(items, onSelect, composer, Bp.h_2.j(this.changedFlags | 1));
                return SJ.F_2.a;
            }
            case 1 -> {
                h1.k_2 modifier = (h1.k_2)this.first;
                a1.i_2 content = (a1.i_2)this.second;
                S0.o composer = (S0.o)a;
                ActionsKt.ActionsContainer(modifier, content, composer, Bp.h_2.j(this.changedFlags | 1));
                return SJ.F_2.a;
            }
            default -> {
                String title = (String)this.first;
                String subtitle = (String)this.second;
                S0.o composer = (S0.o)a;
                WorkoutUiState.workoutContainer(title, subtitle, composer, Bp.h_2.j(this.changedFlags | 1));
                return SJ.F_2.a;
            }
        }
    }
}
