package app.reminders2;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument callback that renders SessionRemindersContent. The first argument must be an S0.o
 * and the second is never read.
 */
public final class ListContentRenderer implements iK.o {
    public final List items;
    public final List selections;
    public final int index;
    public final iK.k_2 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ListContentRenderer(List items, List selections, int index, iK.k_2 onSelect, Function0 onDismiss, int changedFlags) {
        this.items = items;
        this.selections = selections;
        this.index = index;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        S0.o composer = (S0.o)a;
        // Bit 1 is or'ed into changedFlags before Bp.h_2.j; for example, 4 becomes 5.
        int changed = Bp.h_2.j(this.changedFlags | 1);
        SessionRemindersKt.SessionRemindersContent(this.items, this.selections, this.index, this.onSelect, this.onDismiss, composer, changed);
        return SJ.F_2.a;
    }
}
