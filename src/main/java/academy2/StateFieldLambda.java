/*
 * Composable callback that renders AcademyScreenKt.LikedEpisodesContent from a captured
 * LikedEpisodesResponse, a loading flag, four handlers and a list scroll state. It also forwards
 * the caller's changed mask.
 */
package academy2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

import app.episodes.LikedEpisodesResponse;

public final class StateFieldLambda implements Function2 {
    public final LikedEpisodesResponse response;
    public final boolean isLoading;
    public final Function4 onEpisodeClick;
    public final Function3 onItemClick;
    /**
     * onRetry and onBack are both Function0, so their positions in the constructor must match the
     * call to LikedEpisodesContent, or the retry and back actions trade places without a compile
     * error.
     */
    public final Function0 onRetry;
    public final Function0 onBack;
    public final LazyListState listState;
    public final int changed;

    public StateFieldLambda(LikedEpisodesResponse response, boolean isLoading, Function4 onEpisodeClick, Function3 onItemClick, Function0 onRetry, Function0 onBack, LazyListState listState, int changed) {
        this.response = response;
        this.isLoading = isLoading;
        this.onEpisodeClick = onEpisodeClick;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // changed has its lowest bit set before updateChangedFlags; for example, 2 becomes 3.
        AcademyScreenKt.LikedEpisodesContent(this.response, this.isLoading, this.onEpisodeClick, this.onItemClick, this.onRetry, this.onBack, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
