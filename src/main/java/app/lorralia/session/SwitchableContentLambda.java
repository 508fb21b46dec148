/*
 * Two deferred composable calls share this class, and kind picks between them. The UI-state
 * constructor sets kind 0, which reruns LorraLiaSessionContent.statusText. The resource-id
 * constructor sets kind 1, which reruns ExerciseScreensKt.RiveAnimation. target holds the UI state
 * or the Integer resource id to match.
 */
package app.lorralia.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lorralia.session2.LorraLiaSessionUiState;

import game.viewmodel.ExerciseScreensKt;





public final class SwitchableContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;
    /**
     * Set to 0 by the kind-0 constructor; only the default branch reads it.
     */
    private final int changed;

    public SwitchableContentLambda(LorraLiaSessionUiState viewModel, int flags) {
        this.kind = 0;
        this.target = viewModel;
        this.flags = flags;
        this.changed = 0;
    }

    public SwitchableContentLambda(int flags, int changed, Integer resId) {
        this.kind = 1;
        this.target = resId;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LorraLiaSessionUiState state = (LorraLiaSessionUiState) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 forces the rerun by ORing flags with 1; for example, flags 2 becomes 3.
                LorraLiaSessionContent.statusText(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here. flags is RiveAnimation's iterations and goes
            // through raw; changed is spread with 1.
            default:
                Integer resId = (Integer) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExerciseScreensKt.RiveAnimation(resId, this.flags, composer2, spreadBits);
                return Unit.INSTANCE;
        }
    }
}
