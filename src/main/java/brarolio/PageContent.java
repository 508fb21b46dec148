package brarolio;

import S0.q0_2;
import S0.t0_2;

import runtime.Composer;

import results.Unit;

import t0.C_2;
import t0.E0_2;

import function.Function1;
import function.Function2;

/**
 * Builds one BraroLioDrawer from twelve captured values and applies it through k1.l_2.a on
 * E0_2.c. The constructor takes its arguments in a different order from the fields.
 */
public final class PageContent implements Function2 {

    public final DetectSleepContinuation continuation;

    public final Integer firstIndex;

    public final Integer secondIndex;

    public final long firstColor;

    public final long secondColor;

    public final boolean enabled;

    public final t0_2 firstState;

    public final t0_2 secondState;

    public final t0_2 thirdState;

    public final q0_2 firstValue;

    public final q0_2 secondValue;

    public final q0_2 thirdValue;

    public PageContent(long firstColor, long secondColor, q0_2 firstValue, q0_2 secondValue, q0_2 thirdValue, t0_2 firstState, t0_2 secondState, t0_2 thirdState, DetectSleepContinuation continuation, Integer firstIndex, Integer secondIndex, boolean enabled) {
        this.continuation = continuation;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.enabled = enabled;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second argument is false only when the two low bits of changed equal 2, as with 2 or
        // 6. The values 0, 1 and 3 give true. When the check fails, composer.H runs instead.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            C_2 modifier = E0_2.c;
            DetectSleepContinuation continuation = this.continuation;
            long firstColor = this.firstColor;
            long secondColor = this.secondColor;
            Integer firstIndex = this.firstIndex;
            Integer secondIndex = this.secondIndex;

            // The single | keeps every check call running even after one reports true. Only these
            // six inputs are checked, so a change to the three values or three states alone never
            // builds a new drawer.
            boolean invalid = composer.O(continuation) |
                    composer.O(firstIndex) |
                    composer.O(secondIndex) |
                    composer.f(firstColor) |
                    composer.f(secondColor) |
                    composer.c(this.enabled);

            Object drawer = composer.z();
            // Otherwise the drawer returned by composer.z is reused unchanged.
            if (invalid || drawer == Composer.Companion.a) {
                BraroLioDrawer newDrawer = new BraroLioDrawer(firstColor, secondColor, this.firstValue, this.secondValue, this.thirdValue, this.firstState, this.secondState, this.thirdState, continuation, firstIndex, secondIndex, this.enabled);
                composer.s(newDrawer);
                drawer = newDrawer;
            }
            t0.i_2.a(k1.l_2.a(modifier, (Function1) drawer), composer, 0);
        } else {
            composer.H();
        }
        return Unit.a;
    }
}
