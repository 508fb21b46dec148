/*
 * Captures the full argument list of a StoryScreenKt.renderStoryItem call and replays it whenever
 * invoke is handed a Composer. The list is a PhoenixStory, a duration, switches, a step, four
 * callbacks and two flag words. The two flag words are handled separately: changedFlags gets bit 0
 * set before conversion, while defaultFlags is converted as it stands. Both reach the render after
 * the Composer.
 */
package app.effects2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import story.IntroStep2;
import story.PhoenixStory;

public final class StoryItemInvoker implements Function2 {
    public final PhoenixStory model;
    public final long duration;
    public final boolean enabled;
    public final IntroStep2 state;
    /**
     * A plain int argument, passed to the render untouched, unlike the two flag words below.
     */
    public final int flags;
    public final boolean first;
    public final boolean second;
    public final boolean third;
    /**
     * The four callbacks are forwarded by reference in their stored order. Swapping constructor
     * arguments changes which render parameter each one fills.
     */
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final int changedFlags;
    public final int defaultFlags;

    public StoryItemInvoker(
            PhoenixStory model,
            long duration,
            boolean enabled,
            IntroStep2 state,
            int flags,
            boolean first,
            boolean second,
            boolean third,
            Function1 onFirst,
            Function1 onSecond,
            Function1 onThird,
            Function1 onFourth,
            int changedFlags,
            int defaultFlags
    ) {
        this.model = model;
        this.duration = duration;
        this.enabled = enabled;
        this.state = state;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // A stored changedFlags of 0 enters as 1, and a stored 8 enters as 9.
        int spread = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // No bit is added here, so a stored defaultFlags of 0 enters as 0.
        int defSpread = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        StoryScreenKt.renderStoryItem(
                this.model,
                this.duration,
                this.enabled,
                this.state,
                this.flags,
                this.first,
                this.second,
                this.third,
                this.onFirst,
                this.onSecond,
                this.onThird,
                this.onFourth,
                composer,
                spread,
                defSpread
        );
        return Unit.INSTANCE;
    }
}
