/*
 * Composable callback that renders AcademyScreenKt.LoadingList with two loading flags, the item
 * list, an item click handler, a load-more callback and the list scroll state. It also forwards
 * the caller's changed mask.
 */
package academy2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LoadingListLambda implements Function2 {
    public final boolean isLoading;
    public final boolean isLoadingMore;
    public final List items;
    public final Function4 onItemClick;
    public final Function0 onLoadMore;
    public final LazyListState listState;
    /**
     * Caller's mask; invoke ORs in 1 before updateChangedFlags, so for changed = 6 the value
     * passed is 7.
     */
    public final int changed;

    /**
     * isLoading and isLoadingMore are adjacent booleans, so swapping them compiles but changes
     * which flag LoadingList receives as which.
     */
    public LoadingListLambda(boolean isLoading, boolean isLoadingMore, List items, Function4 onItemClick, Function0 onLoadMore, LazyListState listState, int changed) {
        this.isLoading = isLoading;
        this.isLoadingMore = isLoadingMore;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onLoadMore = onLoadMore;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        AcademyScreenKt.LoadingList(this.isLoading, this.isLoadingMore, this.items, this.onItemClick, this.onLoadMore, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
