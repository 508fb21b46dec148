/*
 * Holds the five content arguments of AcademyFeedbackTextField, and when invoked with a Composer
 * calls that composable with them unchanged, so the same call can be repeated later.
 */
package academy.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



public final class LabelledComposable implements Function2 {
    public final Modifier modifier;
    /**
     * A FocusManager, forwarded as the second argument of AcademyFeedbackTextField.
     */
    public final FocusManager content;
    public final String label;
    public final boolean enabled;
    /**
     * Stored and forwarded only; this class never calls it.
     */
    public final Function1 onClick;

    public LabelledComposable(Modifier modifier, FocusManager content,
                              String label, boolean enabled,
                              Function1 onClick, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // param1 must be a Composer; any other type throws ClassCastException here.
        Composer composer = (Composer) param1;
        ((Integer) param2).getClass();
        // param2 is only cast and null-checked; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AcademyFeedbackKt.AcademyFeedbackTextField(modifier, content, label, enabled,
                onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
