/*
 * Composable callback that forwards a whole set of list-screen inputs to
 * AcademyScreenKt.ListContent. These are the UI state, a LazyListState, three display flags, the
 * Academy value, ten event handlers and two changed-flag masks. Each invocation repeats the
 * original call with the same captured values.
 */
package academy2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

import academy.ui2.AcademyUiState;

import academy3.Academy;

public final class ListContentLambda implements Function2 {
    public final AcademyUiState uiState;
    public final LazyListState listState;
    public final boolean showHeader;
    public final Academy academy;
    public final boolean showSearch;
    public final boolean showTags;
    public final iK.r_2 onMediaClick;
    public final Function4 onEpisodeClick;
    public final Function0 onSearchClick;
    public final Function0 onRetry;
    public final Function0 onSeeAllClick;
    public final iK.t_2 onContentClick;
    public final Function1 onTagSelected;
    public final Function2 onItemShown;
    public final iK.r_2 onPlayClick;
    public final Function3 onShareClick;
    /**
     * First flags mask; invoke sets its lowest bit before passing it to updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flags mask. It goes to updateChangedFlags without that extra bit, so only the first
     * mask has the bit set.
     */
    public final int changed1;

    /**
     * Argument order must match the field assignments below. Several parameters share a type
     * (three booleans, three Function0, two iK.r_2), so a swap compiles without error.
     */
    public ListContentLambda(AcademyUiState uiState, LazyListState listState, boolean showHeader, Academy academy, boolean showSearch, boolean showTags, iK.r_2 onMediaClick, Function4 onEpisodeClick, Function0 onSearchClick, Function0 onRetry, Function0 onSeeAllClick, iK.t_2 onContentClick, Function1 onTagSelected, Function2 onItemShown, iK.r_2 onPlayClick, Function3 onShareClick, int changed, int changed1) {
        this.uiState = uiState;
        this.listState = listState;
        this.showHeader = showHeader;
        this.academy = academy;
        this.showSearch = showSearch;
        this.showTags = showTags;
        this.onMediaClick = onMediaClick;
        this.onEpisodeClick = onEpisodeClick;
        this.onSearchClick = onSearchClick;
        this.onRetry = onRetry;
        this.onSeeAllClick = onSeeAllClick;
        this.onContentClick = onContentClick;
        this.onTagSelected = onTagSelected;
        this.onItemShown = onItemShown;
        this.onPlayClick = onPlayClick;
        this.onShareClick = onShareClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // With this many parameters, Compose spreads the per-parameter flags over two ints.
        // Example: changed = 0 and changed1 = 2 reach updateChangedFlags as 1 and 2.
        AcademyScreenKt.ListContent(this.uiState, this.listState, this.showHeader, this.academy, this.showSearch, this.showTags, this.onMediaClick, this.onEpisodeClick, this.onSearchClick, this.onRetry, this.onSeeAllClick, this.onContentClick, this.onTagSelected, this.onItemShown, this.onPlayClick, this.onShareClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
