/*
 * Holds the modifier, dismiss callback and content lambda of one AlertDialogKt.ContentDialog call,
 * plus its changed flags, and replays the call when invoked with a Composer. The second invoke
 * argument is not read.
 */
package app.dialog3;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DialogBinder implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onDismissRequest;
    public final ComposableLambda $content;
    public final int $$changed;

    public DialogBinder(Modifier modifier, Function0 onDismissRequest, ComposableLambda content, int changed) {
        this.$modifier = modifier;
        this.$onDismissRequest = onDismissRequest;
        this.$content = content;
        this.$$changed = changed;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Example: a captured $$changed of 0 enters updateChangedFlags as 1, and 6 enters as 7, so
        // the lowest bit is always set on replay.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AlertDialogKt.ContentDialog(this.$modifier, this.$onDismissRequest, this.$content, composer, flags);
        return Unit.INSTANCE;
    }
}
