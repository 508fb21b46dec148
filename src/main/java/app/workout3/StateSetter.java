package app.workout3;

/**
 * classId 0 stores an a2.l_2 value. Any other classId requires a Boolean, and booleanValue throws
 * on null before the state is written.
 */
public final class StateSetter implements iK.k_2 {
    public final int classId;
    public final S0.t0_2 stateHolder;

    public StateSetter(S0.t0_2 stateHolder, int classId) {
        this.classId = classId;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                this.stateHolder.setValue((a2.l_2) obj);
                return SJ.F_2.a;
            default:
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.stateHolder.setValue(value);
                return SJ.F_2.a;
        }
    }
}
