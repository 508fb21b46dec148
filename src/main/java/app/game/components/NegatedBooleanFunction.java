/*
 * Supplies a new mutable state holding the negation of a captured boolean, as a Function0 factory.
 */
package app.game.components;

import kotlin.jvm.functions.Function0;

import app.onboarding.util.OnboardingUtils;

public final class NegatedBooleanFunction implements Function0 {
    public final boolean value;

    public NegatedBooleanFunction(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new state from !value, so a stored true yields a state starting at
        // false.
        return OnboardingUtils.createMutableState(!value);
    }
}
