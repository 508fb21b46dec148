/*
 * Captures the arguments of one IntroSection call so the Compose runtime can run it again with a
 * Composer. invoke replays them and returns Unit.
 */
package academy.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lazylist.LazyListState;

import interests.PersonalInterests;





public final class ChangedSlotLambda implements Function2 {
    public final int flags;
    public final LazyListState host;
    public final PersonalInterests theme;
    public final boolean enabled;
    public final Function2 content;
    public final int changed;

    public ChangedSlotLambda(int flags, LazyListState host, PersonalInterests theme, boolean enabled, Function2 content, int changed) {
        this.flags = flags;
        this.host = host;
        this.theme = theme;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The Integer argument is unboxed only to check its type. The changed value comes instead
        // from the stored changed with the force bit set, so a stored 6 becomes 7 before
        // updateChangedFlags.
        Composer p1 = (Composer) arg1;
        ((Integer) arg2).intValue();
        IntroScreensKt.IntroSection(flags, host, theme, enabled, content, p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
