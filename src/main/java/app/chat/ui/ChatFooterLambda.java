/*
 * Freezes the ten arguments of a list screen so that invoking the object with a Composer re-enters
 * ListScreen.Content with them. The list state, title, both event lists, five display flags and
 * the refresh callback are passed through unchanged. Only the composer comes from the call, and
 * the incoming change flags are replaced by fixed flags 1.
 */
package app.chat.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatFooterLambda implements Function2 {
    public final LazyListState listState;
    public final String title;
    public final List events;
    public final List filteredEvents;
    public final boolean isLoading;
    public final boolean showState;
    public final boolean showSkeleton;
    public final boolean isEnabled;
    public final boolean isRefreshing;
    public final Function0 onRefresh;

    public ChatFooterLambda(LazyListState listState, String title, List events, List filteredEvents, boolean isLoading, boolean showState, boolean showSkeleton, boolean isEnabled, boolean isRefreshing,
            Function0 onRefresh, int changed) {
        this.listState = listState;
        this.title = title;
        this.events = events;
        this.filteredEvents = filteredEvents;
        this.isLoading = isLoading;
        this.showState = showState;
        this.showSkeleton = showSkeleton;
        this.isEnabled = isEnabled;
        this.isRefreshing = isRefreshing;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go through in constructor order. isLoading, showState, showSkeleton, isEnabled
        // and isRefreshing are five adjacent booleans, so swapping any two still compiles but
        // hands Content the wrong flag. The same holds for events and filteredEvents, which are
        // both raw Lists.
        ListScreen.Content(this.listState, this.title, this.events, this.filteredEvents, this.isLoading, this.showState, this.showSkeleton, this.isEnabled, this.isRefreshing, this.onRefresh, composer, flags);
        return Unit.INSTANCE;
    }
}
