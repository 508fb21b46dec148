/*
 * Captures the arguments of SearchResultsScreen.SearchResultsWithTitle and replays that call when
 * invoked as a Function2 with a Composer and an int. invoke forwards the twelve stored values in
 * declaration order, then the composer and a flag word built from the constant 1.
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

public final class TextFieldComposable implements Function2 {

    public final Modifier state;
    public final List items;
    public final boolean isEnabled;
    public final boolean isActive;
    public final boolean isChecked;
    public final String title;
    public final y0.b_2 colors;
    public final Function2 leadingIcon;
    public final Function1 onValueChange;
    public final Function2 trailingIcon;
    public final Function2 content;
    public final ComposableLambda style;

    /**
     * Arguments are stored by position whatever their names, so the List named enabled becomes
     * items and the String named isActive becomes title; the trailing int is not stored.
     */
    public TextFieldComposable(Modifier modifier, List enabled, boolean active, boolean visible,
                                     boolean checked, String isActive, y0.b_2 containerColor,
                                     Function2 leadingIconContent, Function1 valueChangeCallback, Function2 keyboardOptions,
                                     Function2 onSelected, ComposableLambda focusRequester, int onSelected2) {
        this.state = modifier;
        this.items = enabled;
        this.isEnabled = active;
        this.isActive = visible;
        this.isChecked = checked;
        this.title = isActive;
        this.colors = containerColor;
        this.leadingIcon = leadingIconContent;
        this.onValueChange = valueChangeCallback;
        this.trailingIcon = keyboardOptions;
        this.content = onSelected;
        this.style = focusRequester;
    }

    @Override
    public final Object invoke(Object content, Object changedObj) {
        Composer composer = (Composer) content;
        ((Integer) changedObj).intValue();
        // Neither a stored flag nor the int passed to invoke shapes this value; that int is only
        // unboxed, which throws if it is null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchResultsScreen.SearchResultsWithTitle(this.state, this.items, this.isEnabled, this.isActive, this.isChecked, this.title, this.colors,
                this.leadingIcon, this.onValueChange, this.trailingIcon, this.content, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
