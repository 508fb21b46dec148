/*
 * Restart lambda that calls PendingActionTitleText again with its captured modifier and text
 * whenever Compose recomposes that scope.
 */
package app.home.pendingactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int changed;

    public TextLambda(int changed, Modifier modifier, String text) {
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The callee takes the flags and composer first, then modifier and text, unlike the
        // constructor's order; the force bit makes the replay recompose.
        PendingActionsKt.PendingActionTitleText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.text);
        return Unit.INSTANCE;
    }
}
