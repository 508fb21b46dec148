/*
 * Captures the arguments of a StoryScreenKt.renderStorySegment call and replays it each time
 * invoke receives a Composer. The arguments are the screen state, a PhoenixStory, a count, two
 * switches, four callbacks and the change flags.
 */
package app.effects2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.stories.StoriesScreenState;
import function.Function1;
import story.PhoenixStory;

public final class StorySegmentInvoker implements Function2 {
    /**
     * Held by reference, so the render reads the screen state as it is when invoke runs.
     */
    public final StoriesScreenState style;
    public final PhoenixStory model;
    /**
     * Passed straight through. Nothing here checks its range, so zero or negative values reach the
     * render as given.
     */
    public final int count;
    public final boolean filled;
    public final boolean enabled;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final int changedFlags;

    public StorySegmentInvoker(
            StoriesScreenState style,
            PhoenixStory model,
            int count,
            boolean filled,
            boolean enabled,
            Function1 onFirst,
            Function1 onSecond,
            Function1 onThird,
            Function1 onFourth,
            int changedFlags
    ) {
        this.style = style;
        this.model = model;
        this.count = count;
        this.filled = filled;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The cast requires a Composer as the first argument.
        Composer composer = (Composer) o1;
        // Bit 0 is forced on before conversion, so a stored 0 enters as 1 and a stored 5 stays 5.
        int spread = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        StoryScreenKt.renderStorySegment(
                this.style,
                this.model,
                this.count,
                this.filled,
                this.enabled,
                this.onFirst,
                this.onSecond,
                this.onThird,
                this.onFourth,
                composer,
                spread
        );
        return Unit.INSTANCE;
    }
}
