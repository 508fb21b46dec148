/*
 * Function2 whose model holds either an onboarding call or a wearable connection state, together
 * with a click callback and an enabled flag. Each constructor fixes mode to match the type it
 * stores, so the cast in invoke finds that type. Both branches derive their flags from the
 * constant 1.
 */
package app.ui.provider;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.compose.toggle.ConnectionStatusKt;

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection2;


import kotlin.jvm.functions.Function0;

import wearable.connection2.WearableConnectionState;

/**
 * Shows either the call info dialog (mode 0) or the connection status content.
 */
public final class SectionComposable implements Function2 {
    public final int mode;
    public final Object model;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * Sets mode 1, which falls to the default branch; the flags argument is not stored.
     */
    public SectionComposable(WearableConnectionState connectionState, Function0 onClick, boolean enabled, int flags) {
        mode = 1;
        this.model = connectionState;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                GetStartedSection2.OnboardingCall call = (GetStartedSection2.OnboardingCall) model;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Argument order differs between the branches: enabled comes before onClick here,
                // but after it for ConnectionStatusContent.
                CallSectionComponents.CallInfoDialog(call, enabled, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                WearableConnectionState connectionState = (WearableConnectionState) model;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ConnectionStatusKt.ConnectionStatusContent(connectionState, onClick, enabled, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The only constructor that yields mode 0; it takes enabled before onClick, the reverse of the
     * other constructor.
     */
    public SectionComposable(GetStartedSection2.OnboardingCall call, boolean enabled, Function0 onClick, int flags) {
        mode = 0;
        this.model = call;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
