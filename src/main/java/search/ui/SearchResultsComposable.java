/*
 * Captures all twenty arguments of SearchResultsScreen.SearchContent, including three flag words,
 * and replays that call when invoked as a Function2 with a Composer and an int. invoke forwards
 * the seventeen stored values in declaration order, then the composer and the three flag words, of
 * which only the first two pass through updateChangedFlags.
 */
package search.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import com.talratix.guarda.academy.common.ui.search.SearchType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SearchResultsComposable implements Function2 {

    public final Modifier state;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isActive;
    public final boolean isExpanded;
    public final List items;
    public final SearchType searchType;
    public final LazyListState modifier;
    public final PagerState colors;
    public final Function2 leadingIcon;
    public final Function1 onQueryChange;
    public final Function2 trailingIcon;
    public final Function4 content;
    public final Function0 onDismiss;
    public final Function2 onSearch;
    public final ComposableLambda style;
    public final ComposableLambda style2;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Every argument is stored by position, not by name: the PagerState named onSearch becomes
     * colors, the Function4 named onBack becomes content, and the ints named onDismiss and
     * onSearch2 become changedFlags and changedFlags2.
     */
    public SearchResultsComposable(Modifier modifier, boolean selected, boolean active, boolean visible,
                            boolean items, List isEnabled, SearchType searchType,
                            LazyListState onQueryChange, PagerState onSearch, Function2 leadingIcon,
                            Function1 trailingIcon, Function2 onClear, Function4 onBack,
                            Function0 content, Function2 colors, ComposableLambda style,
                            ComposableLambda style2, int onDismiss, int onSearch2, int changedFlags3) {
        this.state = modifier;
        this.isEnabled = selected;
        this.isVisible = active;
        this.isActive = visible;
        this.isExpanded = items;
        this.items = isEnabled;
        this.searchType = searchType;
        this.modifier = onQueryChange;
        this.colors = onSearch;
        this.leadingIcon = leadingIcon;
        this.onQueryChange = trailingIcon;
        this.trailingIcon = onClear;
        this.content = onBack;
        this.onDismiss = content;
        this.onSearch = colors;
        this.style = style;
        this.style2 = style2;
        this.changedFlags = onDismiss;
        this.changedFlags2 = onSearch2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedObj).intValue();
        // The lowest bit of the first word is set before updating, e.g. 8 becomes 9 and 9 stays 9;
        // the int passed to invoke is unboxed and not used.
        int change = this.changedFlags | 1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(change);
        // The second word is updated as stored, without the extra bit.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // changedFlags3 reaches SearchContent exactly as stored, unlike the two updated words.
        SearchResultsScreen.SearchContent(this.state, this.isEnabled, this.isVisible, this.isActive, this.isExpanded, this.items, this.searchType,
                this.modifier, this.colors, this.leadingIcon, this.onQueryChange, this.trailingIcon, this.content, this.onDismiss, this.onSearch,
                this.style, this.style2, currentComposer, changed, changed2, this.changedFlags3);
        return Unit.INSTANCE;
    }
}
