/*
 * Captures every argument of AcademyFeedbackRating except the Composer and flags. On invoke it
 * calls that composable with the supplied Composer, so the rating can run again with identical
 * inputs.
 */
package academy.feedback;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.feedback.AcademyFeedbackData;
import app.feedback.AcademyFeedbackValidation;


public final class ModifierWrapperLambda implements Function2 {
    public final Modifier modifier;
    /**
     * A LazyListState, forwarded as the seventh argument of AcademyFeedbackRating.
     */
    public final LazyListState extras;
    public final AcademyFeedbackValidation state;
    public final AcademyFeedbackData params;
    public final Function1 onChange;
    /**
     * A FocusManager, forwarded to AcademyFeedbackRating just before extras.
     */
    public final FocusManager content;
    public final Function1 onSubmit;

    /**
     * onChange and onSubmit are both Function1, so swapping them at a call site still compiles but
     * routes each callback into the other slot.
     */
    public ModifierWrapperLambda(Modifier modifier,
                                 AcademyFeedbackData params, AcademyFeedbackValidation state,
                                 Function1 onChange, Function1 onSubmit,
                                 FocusManager content, LazyListState extras, int changed) {
        this.modifier = modifier;
        this.params = params;
        this.state = state;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.content = content;
        this.extras = extras;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer must be a Composer, otherwise a ClassCastException is thrown here.
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // param2 is only cast and null-checked; a bad value throws before the call. The flags
        // passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        AcademyFeedbackKt.AcademyFeedbackRating(modifier, params, state, onChange, onSubmit,
                content, extras, composer1, spreadBits);
        return Unit.INSTANCE;
    }
}
