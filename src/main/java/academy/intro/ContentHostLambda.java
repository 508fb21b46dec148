/*
 * Captures the arguments of one IntroForm call and replays them with a given Composer when
 * invoked, returning Unit.
 */
package academy.intro;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lazylist.LazyListState;

import interests.PersonalInterests;





public final class ContentHostLambda implements Function2 {

    public final Modifier modifier;

    public final LazyListState host;

    public final boolean enabled;

    public final PersonalInterests theme;

    public final Function2 content;

    public final int changed;

    /**
     * scrollState is stored as host and horizontal as theme. changed is kept to build the restart
     * flags.
     */
    public ContentHostLambda(Modifier modifier, LazyListState scrollState, boolean enabled, PersonalInterests horizontal, Function2 content, int changed) {
        this.modifier = modifier;
        this.host = scrollState;
        this.enabled = enabled;
        this.theme = horizontal;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the type of the Integer argument is checked. changed | 1 adds the force bit, so a
        // stored 4 becomes 5 before updateChangedFlags.
        Composer p1 = (Composer) arg1;
        ((Integer) arg2).getClass();
        IntroScreensKt.IntroForm(this.modifier, this.host, this.enabled, this.theme, this.content, p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
