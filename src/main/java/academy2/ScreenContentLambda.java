/*
 * Composable callback that forwards the full set of screen inputs to AcademyScreenKt.ScreenContent
 * on each invocation. These are the UI state, three LazyListStates, a SearchController and
 * fourteen event handlers. Nothing is computed here; each field goes to the call in the same order
 * it is declared.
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

import app.search.SearchController;

public final class ScreenContentLambda implements Function2 {
    public final AcademyUiState uiState;
    /**
     * These three scroll states share one type and differ only by position; ScreenContent receives
     * them in the order primary, secondary, tertiary.
     */
    public final LazyListState primaryState;
    public final LazyListState secondaryState;
    public final LazyListState tertiaryState;
    public final SearchController searchController;
    /**
     * The handler fields follow ScreenContent's parameter order exactly. When adding or removing
     * one, keep the field, constructor and call orders aligned.
     */
    public final Function4 onSectionItemClick;
    public final Function3 onItemClick;
    public final Function0 onSearchClick;
    public final Function1 onStoryClick;
    public final Function4 onEpisodeClick;
    public final iK.r_2 onMediaClick;
    public final Function4 onLikeClick;
    public final iK.t_2 onContentClick;
    public final Function0 onRetry;
    public final Function0 onSeeAllClick;
    public final Function1 onTagSelected;
    public final Function2 onItemShown;
    public final iK.r_2 onPlayClick;
    public final Function3 onShareClick;

    /**
     * Several parameters share a type: three Function4, three Function0, two Function3, two Function1 and
     * two iK.r_2. Swapping two of the same type compiles silently.
     */
    public ScreenContentLambda(AcademyUiState uiState, LazyListState primaryState, LazyListState secondaryState, LazyListState tertiaryState, SearchController searchController, Function4 onSectionItemClick, Function3 onItemClick, Function0 onSearchClick, Function1 onStoryClick, Function4 onEpisodeClick, iK.r_2 onMediaClick, Function4 onLikeClick, iK.t_2 onContentClick, Function0 onRetry, Function0 onSeeAllClick, Function1 onTagSelected, Function2 onItemShown, iK.r_2 onPlayClick, Function3 onShareClick, int i) {
        this.uiState = uiState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.searchController = searchController;
        this.onSectionItemClick = onSectionItemClick;
        this.onItemClick = onItemClick;
        this.onSearchClick = onSearchClick;
        this.onStoryClick = onStoryClick;
        this.onEpisodeClick = onEpisodeClick;
        this.onMediaClick = onMediaClick;
        this.onLikeClick = onLikeClick;
        this.onContentClick = onContentClick;
        this.onRetry = onRetry;
        this.onSeeAllClick = onSeeAllClick;
        this.onTagSelected = onTagSelected;
        this.onItemShown = onItemShown;
        this.onPlayClick = onPlayClick;
        this.onShareClick = onShareClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number; any other type throws ClassCastException at these
        // casts.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // No caller mask is stored: the flags come from the constant 1, so ScreenContent receives
        // the same flags value on every call, unlike ListContentLambda, which forwards its stored
        // masks.
        AcademyScreenKt.ScreenContent(this.uiState, this.primaryState, this.secondaryState, this.tertiaryState, this.searchController, this.onSectionItemClick, this.onItemClick, this.onSearchClick, this.onStoryClick, this.onEpisodeClick, this.onMediaClick, this.onLikeClick, this.onContentClick, this.onRetry, this.onSeeAllClick, this.onTagSelected, this.onItemShown, this.onPlayClick, this.onShareClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
