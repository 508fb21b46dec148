/*
 * Composable callback that, when invoked with a Composer, calls PersonalInterestsSaveButton again
 * with the enabled flag, visibility value and toggle callback captured at construction, and
 * returns Unit.
 */
package app.academy.interests;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagsContentLambda implements Function2 {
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
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags value is always a constant 1 passed through RecomposeScopeImplKt.updateChangedFlags.
        CvSessionScreensKt.PersonalInterestsSaveButton(this.$isEnabled, this.$isVisible$delegate, this.$onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
