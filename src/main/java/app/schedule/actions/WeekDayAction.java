package app.schedule.actions;

import SJ.F_2;

import com.talratix.guarda.domain.WeekDay;

import function.o;

import t0.A0_2;

import x0.H_2;

/**
 * kind decides how receiver, target and value are cast in invoke, so each constructor must fill
 * them for its own kind.
 */
public final class WeekDayAction implements o {

    // 0: week day cell content, otherwise: item content at an index
    public final int kind;
    public final Object receiver;
    public final int target;
    public final Object value;

    public WeekDayAction(A0_2 scope, WeekDay day, int changed) {
        this.kind = 0;
        this.receiver = scope;
        this.value = day;
        this.target = changed;
    }

    public WeekDayAction(int index, Object key, H_2 itemProvider) {
        this.kind = 1;
        this.receiver = itemProvider;
        this.target = index;
        this.value = key;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    A0_2 scope = (A0_2) this.receiver;
                    WeekDay day = (WeekDay) this.value;
                    S0.o composer = (S0.o) composerObject;
                    ((Integer) changedObject).intValue();
                    CalendarViewKt.WeekDayCell(scope, day, composer, Bp.h_2.j(this.target | 1));
                    return F_2.a;
                }
            default:
                {
                    H_2 itemProvider = (H_2) this.receiver;
                    S0.o composer = (S0.o) composerObject;
                    int changed = (Integer) changedObject;
                    // Item content runs only when r returns true; when the low two bits of changed
                    // equal 2, r's second argument is false, and a false result calls H instead.
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        itemProvider.f(this.target, this.value, composer, 0);
                    } else {
                        composer.H();
                    }
                    return F_2.a;
                }
        }
    }
}
