/*
 * A composable callback that Compose invokes with a Composer and a changed int. Its kind chooses
 * which composable to render: 0 renders CvSessionHeader and 1 renders ReferralStepItem. The values
 * captured in the constructor are cast back to each composable's parameter types.
 */
package app.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.CvSession;


import referral.program.details.ReferralComponentsKt;

import kotlin.jvm.functions.Function0;

public final class ComposableCallbackWrapper implements Function2 {

    public final boolean enabled;
    public final Object state;
    public final String label;
    public final Object callback;

    // Strategy selector: determines which target to invoke
    public final int kind;

    // Constructor for CvSessionHeader
    public ComposableCallbackWrapper(boolean enabled, CvSession state, String label, Function0 callback, int kind) {
        // The kind argument is not read; this constructor fixes kind at 0.
        this.kind = 0;
        this.enabled = enabled;
        this.state = state;
        this.label = label;
        this.callback = callback;
    }

    // Constructor for ReferralStepItem
    public ComposableCallbackWrapper(boolean enabled, String label, String state, String callback, int kind) {
        // Here too the kind argument is ignored, and kind is set to 1; state and callback hold
        // Strings in this case.
        this.kind = 1;
        this.enabled = enabled;
        this.label = label;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The boxed changed value is unboxed but not used; each branch passes
        // updateChangedFlags(1) instead.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // A kind other than 0 or 1 is impossible given the constructors; if it occurred, nothing
        // would be rendered.
        switch (kind) {
            case 0:
                SessionHeaderKt.CvSessionHeader(
                        enabled,
                        (CvSession) state,
                        label,
                        (Function0) callback,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                // ReferralStepItem takes its arguments in a different order, starting with the
                // flags and the composer.
                ReferralComponentsKt.ReferralStepItem(
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        composer,
                        label,
                        (String) state,
                        (String) callback,
                        enabled);
                break;
        }
        // Unit is returned in every case, as Function2 requires.
        return Unit.INSTANCE;
    }
}
