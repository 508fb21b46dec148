/*
 * Captures the arguments of one ContentCard call and replays them with a given Composer when
 * invoked, returning Unit. These include two composable slots and two flag words.
 */
package app.ui.exercise;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;








public final class ScreenContentLambda implements Function2 {

    public final Modifier modifier;

    public final long delayMillis;

    public final boolean enabled;

    public final boolean checked;

    public final boolean readOnly;

    public final ComposableLambda leading;

    public final ComposableLambda trailing;

    /**
     * Passed through updateChangedFlags with the force bit set.
     */
    public final int changedFlags;

    /**
     * Handed to ContentCard unchanged as its last argument.
     */
    public final int flags;

    public ScreenContentLambda(Modifier modifier, long delayMillis, boolean enabled, boolean checked, boolean readOnly, ComposableLambda leading, ComposableLambda trailing, int changedFlags, int flags) {
        this.modifier = modifier;
        this.delayMillis = delayMillis;
        this.enabled = enabled;
        this.checked = checked;
        this.readOnly = readOnly;
        this.leading = leading;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the type of the Integer argument is checked. With changedFlags 2, the value 3 goes
        // to updateChangedFlags, while flags goes in as stored.
        Composer p1 = (Composer) arg1;
        ((Integer) arg2).getClass();
        int i = this.changedFlags;
        ContentCardKt.ContentCard(this.modifier, this.delayMillis, this.enabled, this.checked, this.readOnly, this.leading, this.trailing, p1, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.flags);
        return Unit.INSTANCE;
    }
}
