/*
 * Chooses between two WorkoutHelpers renderers for a stored ComposableLambda by the stored mode,
 * calling the chosen one with the Composer handed to invoke.
 */
package ui.compose.actions;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mband.sdk.WorkoutHelpers;

public final class SwitchedComposeLambda implements Function2 {
    public final int mode;
    public final ComposableLambda target;

    /**
     * startY is not stored; only content and mode are kept.
     */
    public SwitchedComposeLambda(ComposableLambda content, int startY, int mode) {
        this.mode = mode;
        this.target = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Mode 0 selects renderPlaceholderImage, and any other value, such as 1 or -1, selects
        // renderTrackerSection.
        switch (mode) {
            case 0:
                // Both branches pass updateChangedFlags(7), a constant mask that does not depend
                // on the constructor arguments.
                int bits = RecomposeScopeImplKt.updateChangedFlags(7);
                WorkoutHelpers.renderPlaceholderImage(this.target, composer, bits);
                return Unit.INSTANCE;
            default:
                int bits2 = RecomposeScopeImplKt.updateChangedFlags(7);
                WorkoutHelpers.renderTrackerSection(this.target, composer, bits2);
                return Unit.INSTANCE;
        }
    }
}
