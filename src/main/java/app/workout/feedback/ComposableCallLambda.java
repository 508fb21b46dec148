/*
 * Composable callback that draws one feedback text field from a modifier, two strings and a change
 * callback captured at construction, using only the Composer it receives.
 */
package app.workout.feedback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

public final class ComposableCallLambda implements Function2 {
    public final Function1 onAction;
    public final String state;
    public final Modifier label;
    public final String tag;

    /**
     * The trailing int is not kept. modifier2 goes to label, str to tag and str2 to state, which
     * is the order in which FeedbackTextField receives them.
     */
    public ComposableCallLambda(Modifier modifier2, String str, String str2, Function1 function1, int i) {
        this.label = modifier2;
        this.tag = str;
        this.state = str2;
        this.onAction = function1;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        MoveFeedbackScreenKt.FeedbackTextField(this.label, this.tag, this.state, this.onAction, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
