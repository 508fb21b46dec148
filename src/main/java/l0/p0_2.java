package l0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import S0.o1_2;


/**
 * Frame callback that records the start time on the first frame and advances
 * the animations by the elapsed play time, divided by the duration scale.
 */
public final class p0_2 implements Function1 {
    public final o0_2 a;
    public final float d;

    public p0_2(o0_2 owner, float scale) {
        a = owner;
        d = scale;
    }

    @Override
    public final Object invoke(Object o) {
        long frameTime = (Long) o;
        o0_2 owner = this.a;
        boolean skip = owner.g();
        o1_2 startTime = owner.g;
        if (!skip) {
            // Long.MIN_VALUE marks an unset start time, so the first processed frame becomes time
            // zero.
            if (startTime.k() == Long.MIN_VALUE) {
                startTime.w(frameTime);
                ((S0.C0_2) owner.a.a).setValue(Boolean.TRUE);
            }
            long playTime = frameTime - startTime.k();
            float scale = d;
            // A zero scale skips the division. For example, 100 elapsed at scale 0.5 gives 200.0
            // before kK.a_2.c.
            if (scale != 0.0F) {
                playTime = kK.a_2.c((double) playTime / scale);
            }
            owner.n(playTime);
            // The flag is true only when the scale is zero.
            owner.h(playTime, scale == 0.0F);
        }
        return Unit.INSTANCE;
    }
}
