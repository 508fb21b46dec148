/*
 * Captures the arguments of a StoryScreenKt.renderStoryPage call and replays it on each invoke
 * with the given Composer. The arguments are a modifier, a PhoenixStory, the screen state, two
 * switches, player actions, three callbacks and two flag words. Only changedFlags goes through
 * updateChangedFlags; defaultFlags reaches the render exactly as stored.
 */
package app.effects2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.stories.StoriesScreenState;
import app.ui.components4.StoryPlayerActions;
import function.Function1;
import story.PhoenixStory;

public final class StoryPageInvoker implements Function2 {
    public final Modifier modifier;
    public final PhoenixStory model;
    /**
     * The screen state is held by reference, so the render reads it as it is when invoke runs, not
     * as it was at construction.
     */
    public final StoriesScreenState style;
    public final boolean filled;
    public final boolean enabled;
    public final StoryPlayerActions shape;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    /**
     * Kept so that each replay rebuilds its flags from the same base.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public StoryPageInvoker(
            Modifier modifier,
            PhoenixStory model,
            StoriesScreenState style,
            boolean filled,
            boolean enabled,
            StoryPlayerActions shape,
            Function1 onFirst,
            Function1 onSecond,
            Function1 onThird,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.model = model;
        this.style = style;
        this.filled = filled;
        this.enabled = enabled;
        this.shape = shape;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer, or this cast throws.
        Composer composer = (Composer) o1;
        // Bit 0 is set before conversion, so a stored 4 enters as 5.
        int spread = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        StoryScreenKt.renderStoryPage(
                this.modifier,
                this.model,
                this.style,
                this.filled,
                this.enabled,
                this.shape,
                this.onFirst,
                this.onSecond,
                this.onThird,
                composer,
                spread,
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
