package app.onboarding.ui;

import function.Function1;

/**
 * Ignores its argument and returns multiplier times -300. For example, 2 gives -600.
 */
public final /* synthetic */ class NegativeScaledIntLambda implements Function1 {
    public final /* synthetic */ int multiplier;

    public /* synthetic */ NegativeScaledIntLambda(int i) {
        this.multiplier = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        int i = this.multiplier;
        return i * -300;
    }
}
