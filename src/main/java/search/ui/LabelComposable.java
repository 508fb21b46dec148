/*
 * Captures the arguments of SearchResultsScreen.DefaultSearchResults and replays the call when
 * invoked with a Composer and an int. The stored values go through in declaration order, followed
 * by the composer and one flag word.
 */
package search.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LabelComposable implements Function2 {

    public final Modifier state;
    public final List items;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final String label;
    public final LazyListState modifier;
    public final Function4 content;
    public final Function0 onClick;
    public final ComposableLambda style;
    public final int flags;

    /**
     * Arguments are stored purely by position regardless of their names, e.g. the String named
     * visible becomes label and the Function0 named items becomes onClick.
     */
    public LabelComposable(Modifier modifier, List selected, boolean loading, boolean enabled, String visible,
                           LazyListState active, Function4 isSelected, Function0 items,
                           ComposableLambda searchType, int onQueryChange) {
        this.state = modifier;
        this.items = selected;
        this.isEnabled = loading;
        this.isSelected = enabled;
        this.label = visible;
        this.modifier = active;
        this.content = isSelected;
        this.onClick = items;
        this.style = searchType;
        this.flags = onQueryChange;
    }

    @Override
    public final Object invoke(Object loading, Object changedObj) {
        Composer composer = (Composer) loading;
        ((Integer) changedObj).intValue();
        // Only the stored flags are used, with the lowest bit set before updateChangedFlags, e.g.
        // 4 becomes 5; the int passed to invoke is unboxed and dropped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SearchResultsScreen.DefaultSearchResults(this.state, this.items, this.isEnabled, this.isSelected, this.label, this.modifier, this.content,
                this.onClick, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
