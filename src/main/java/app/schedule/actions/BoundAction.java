package app.schedule.actions;

import SJ.F_2;

import h1.k_2;

import function.o;
import function.q_2;

public final class BoundAction implements o {

    public final k_2 context;
    public final q_2 callback;
    public final int mask;
    public final CalendarState owner;
    public final a1.i_2 modifier;

    public BoundAction(k_2 context, CalendarState owner, q_2 callback, a1.i_2 modifier, int mask) {
        this.context = context;
        this.owner = owner;
        this.callback = callback;
        this.modifier = modifier;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 of mask is always set before it becomes CalendarView's last argument.
        int spreadBits = Bp.h_2.j(this.mask | 1);
        CalendarViewKt.CalendarView(this.context, this.owner, this.callback, this.modifier, composer, spreadBits);
        return F_2.a;
    }
}
