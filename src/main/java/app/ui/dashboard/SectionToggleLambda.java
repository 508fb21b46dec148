package app.ui.dashboard;

import results.Unit;

import function.Function2;

import composition.Composer;

import recompose.ChangedFlags;

/**
 * Deferred composable call that renders CallHeader from one captured boolean.
 */
public final class SectionToggleLambda implements Function2 {
    public final boolean enabled;

    public SectionToggleLambda(boolean z, int i) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = ChangedFlags.update(1);
        OnboardingCallComponents.CallHeader(this.enabled, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
