package app.academy.interests;

import SJ.F_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that calls PersonalInterestsSaveButton again with the captured values.
 */
public final class FlagsContentLambda implements o {
    public final boolean $isEnabled;
    public final boolean $isVisible$delegate;
    public final Function0 $onToggle;

    public FlagsContentLambda(boolean isEnabled, boolean isVisible, Function0 onToggle, int changed) {
        this.$isEnabled = isEnabled;
        this.$isVisible$delegate = isVisible;
        this.$onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer second argument makes the cast throw ClassCastException.
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // The flags value is always a constant 1 passed through Bp.h_2.j.
        CvSessionScreensKt.PersonalInterestsSaveButton(this.$isEnabled, this.$isVisible$delegate, this.$onToggle, composer, Bp.h_2.j(1));
        return F_2.a;
    }
}
