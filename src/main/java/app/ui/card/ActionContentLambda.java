/*
 * Captures a click callback, a label and a changed-flags value so that Compose can re-run
 * IconButton with the same inputs when it restarts this call.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import kotlin.jvm.functions.Function0;


public final class ActionContentLambda implements Function2 {

    public final String label;
    public final Function0 onClick;
    public final int tid;

    @Override
    public final Object invoke(Object firstOrNull, Object changed) {
        ((Number) changed).intValue();
        // Setting bit 0 of tid before updateChangedFlags marks the call as forced to recompose.
        ComposeComponents.IconButton(this.onClick, this.label, (Composer)firstOrNull, RecomposeScopeImplKt.updateChangedFlags(this.tid | 1));
        return Unit.INSTANCE;
    }


    public ActionContentLambda(Function0 onClick, String str, int i) {
        this.label = str;
        this.onClick = onClick;
        this.tid = i;
    }
}
