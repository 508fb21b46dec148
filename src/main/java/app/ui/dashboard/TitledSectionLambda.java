package app.ui.dashboard;

import results.Unit;

import function.Function2;

import composition.Composer;

import recompose.ChangedFlags;

/**
 * Deferred composable call that renders CallMessage from a captured string and boolean.
 */
public final class TitledSectionLambda implements Function2 {
    public final boolean charSequence;
    public final String size;

    public TitledSectionLambda(int i, String str, boolean z) {
        this.charSequence = z;
        this.size = str;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = ChangedFlags.update(1);
        // CallMessage takes the flags and composer first, then the string and boolean.
        OnboardingCallComponents.CallMessage(spreadBits, composer2, this.size, this.charSequence);
        return Unit.INSTANCE;
    }
}
