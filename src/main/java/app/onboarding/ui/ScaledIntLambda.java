/*
 * Returns the stored multiplier times 300 for any integer, which is unboxed but not read; a
 * multiplier of 3 yields 900.
 */
package app.onboarding.ui;

import function.Function1;

public final /* synthetic */ class ScaledIntLambda implements Function1 {
    public final /* synthetic */ int multiplier;

    public /* synthetic */ ScaledIntLambda(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        int multiplier = this.multiplier;
        return multiplier * 300;
    }
}
