/*
 * Captures every argument of SearchResultsScreen.SearchResultsWithIcon so the call can be replayed
 * as a Function2 taking a Composer and an int. On each invoke it forwards the stored values in
 * declaration order, followed by the composer and two flag words passed through
 * updateChangedFlags.
 */
package search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class InputFieldComposable implements Function2 {

    public final Modifier state;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final y0.b_2 colors;
    public final List items;
    public final String hint;
    public final String value;
    public final Function2 leadingIcon;
    public final Function1 onValueChange;
    public final Function2 trailingIcon;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameter names do not match the fields they fill; each argument is stored by position, and
     * that is the same order invoke passes them on in, e.g. the String named isSelected becomes
     * value.
     */
    public InputFieldComposable(Modifier modifier, boolean selected, boolean visible, y0.b_2 loading,
                                List enabled, String active, String isSelected, Function2 items,
                                Function1 searchType, Function2 onQueryChange, ComposableLambda onSearch,
                                int focusRequester, int onClear) {
        this.state = modifier;
        this.isEnabled = selected;
        this.isReadOnly = visible;
        this.colors = loading;
        this.items = enabled;
        this.hint = active;
        this.value = isSelected;
        this.leadingIcon = items;
        this.onValueChange = searchType;
        this.trailingIcon = onQueryChange;
        this.style = onSearch;
        this.changedFlags = focusRequester;
        this.changedFlags2 = onClear;
    }

    @Override
    public final Object invoke(Object loading, Object changedObj) {
        Composer composer = (Composer) loading;
        ((Integer) changedObj).intValue();
        // The int given to invoke is unboxed but otherwise unused; the first stored word gets its
        // lowest bit set before updating, e.g. 6 becomes 7 and 7 stays 7, while the second word is
        // updated exactly as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        SearchResultsScreen.SearchResultsWithIcon(this.state, this.isEnabled, this.isReadOnly, this.colors, this.items, this.hint, this.value,
                this.leadingIcon, this.onValueChange, this.trailingIcon, this.style, composer, changed, changed2);
        return Unit.INSTANCE;
    }

}
