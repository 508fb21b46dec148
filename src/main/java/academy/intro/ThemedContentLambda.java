/*
 * Captures the arguments of one IntroOverlay call and replays them with a given Composer when
 * invoked, returning Unit.
 */
package academy.intro;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lazylist.LazyListState;

import states.ComposeLambda;

import interests.PersonalInterests;





public final class ThemedContentLambda implements Function2 {

    public final Modifier modifier;

    public final LazyListState host;

    public final ComposeLambda settings;

    public final PersonalInterests theme;

    public final boolean enabled;

    public final Function2 content;

    /**
     * Held privately, unlike the other fields, and read only by invoke.
     */
    private final int changedFlags;

    /**
     * intro becomes host, animateHeight becomes settings, dismissSwipeDirection becomes theme and
     * show becomes enabled. The other parameters keep their names.
     */
    public ThemedContentLambda(Modifier modifier, LazyListState intro, ComposeLambda animateHeight, PersonalInterests dismissSwipeDirection, boolean show, Function2 content, int changedFlags) {
        this.modifier = modifier;
        this.host = intro;
        this.settings = animateHeight;
        this.theme = dismissSwipeDirection;
        this.enabled = show;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the type of the Integer argument is checked. A stored changedFlags of 6, for
        // example, becomes 7 with the force bit before updateChangedFlags.
        Composer p1 = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The changed value is built from the constructor's changedFlags.
        IntroScreensKt.IntroOverlay(this.modifier, this.host, this.settings, this.theme, this.enabled, this.content, p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
