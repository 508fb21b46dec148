/*
 * Replays one of three small composables chosen by kind, each taking a single int value and either
 * a Modifier or a String. The String constructor always fixes kind 2, which reaches the default
 * IconLabel branch. The Modifier constructor lets the caller pick kind 0 for CompletedCountLabel
 * or kind 1 for DefaultStreakBadge.
 */
package app.ui.lambdas;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import app.ui.session2.SessionComponents;

import tE.StreaksContent;


public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The second int is ignored. No case matches kind 2, so this instance always renders
     * SessionComponents.IconLabel.
     */
    public DispatchLambda(int n, String string2, int n2) {
        this.kind = 2;
        this.value = n;
        this.target = string2;
    }

    /**
     * The kind comes from the last parameter and the third is ignored. The kind must be 0 or 1,
     * because any other kind sends the Modifier into the branch that casts target to String.
     */
    public DispatchLambda(Modifier modifier2, int n, int n2, int n3) {
        this.kind = n3;
        this.target = modifier2;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                String text = (String) this.target;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                // IconLabel takes the int and flags before the composer, and the text last.
                SessionComponents.IconLabel(this.value, n, composer, text);
                return Unit.INSTANCE;
            }
            case 0: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                WorkoutCompletedScreenKt.CompletedCountLabel(modifier, composer, this.value, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                // This badge is replayed with updateChangedFlags(7), while the other two branches
                // pass 1.
                int n = RecomposeScopeImplKt.updateChangedFlags(7);
                StreaksContent.DefaultStreakBadge(modifier, composer, this.value, n);
                return Unit.INSTANCE;
            }
        }
    }
}
