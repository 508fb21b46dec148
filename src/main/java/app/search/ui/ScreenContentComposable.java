/*
 * Restart lambda that captures all nine arguments of SearchItemKt.SearchItem plus its change
 * flags, and calls SearchItem again with them on each invocation. The Composer comes from the
 * first argument. The Int second argument is cast but unused, because the flags are rebuilt from
 * the stored changed value. Only the Composer differs between calls; every other argument is the
 * instance captured at construction.
 */
package app.search.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import function.q_2;

import kotlin.jvm.functions.Function0;

import app.search.SearchItem;

public final class ScreenContentComposable implements Function2 {
    public final Modifier modifier;
    public final boolean isSelected;
    public final SearchItem item;
    public final int index;
    public final Function0 onClick;
    public final Function2 trailingContent;
    public final Function1 onSelected;
    public final Function2 labelContent;
    public final q_2 content;
    public final int changed;

    public ScreenContentComposable(final Modifier modifier, final boolean isSelected, final SearchItem item, final int index, final Function0 onClick, final Function2 trailingContent, final Function1 onSelected, final Function2 labelContent, final q_2 content, final int changed) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.item = item;
        this.index = index;
        this.onClick = onClick;
        this.trailingContent = trailingContent;
        this.onSelected = onSelected;
        this.labelContent = labelContent;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The OR with 1 forces the call; for example, a stored changed of 0 reaches
        // updateChangedFlags as 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SearchItemKt.SearchItem(modifier, isSelected, item, index, onClick, trailingContent, onSelected, labelContent, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
