package app.calendar;

import S0.t0_2;

import function.k_2;

import SJ.F_2;

public final class ToggleStateSetter implements k_2 {
    public final int $id;
    public final t0_2 $state;

    public ToggleStateSetter(t0_2 state, int id) {
        this.$id = id;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean value = (Boolean) o;
        // A null argument throws here, before the state is written.
        value.booleanValue();
        // Both branches perform the same write, so $id does not change the result.
        switch ($id) {
            case 0:
                $state.setValue(value);
                break;
            default:
                $state.setValue(value);
                break;
        }
        return F_2.a;
    }
}
