/*
 * Holds the modifier, title, style, list data, switches and callbacks of one PlayerTopBarKt.TopBar
 * call. Each time it is invoked with a composer, it calls TopBar again with exactly those values.
 * Nothing is computed; the only work beyond copying is adjusting the two changed words.
 */
package academy.fullscreen;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import function.Function3;

import java.util.List;

import kotlin.jvm.functions.Function0;

import text.TextStyle;

public final class ScreenContentLambda implements Function2 {

    public final Modifier modifier;
    public final int titleRes;
    public final String title;
    public final TextStyle style;
    public final Function0 onClose;
    public final List items;
    public final List actions;
    public final int flags;
    /**
     * These four switches are passed straight through to TopBar without being read here.
     */
    public final boolean showBack;
    public final boolean showClose;
    public final boolean showHelp;
    public final boolean showSearch;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function3 content;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final Function1 onLongClick;
    public final Function0 onRefresh;
    public final Function1 onScroll;
    /**
     * Forwarded to TopBar as its second changed word after passing through updateChangedFlags.
     */
    public final int palette;
    /**
     * Forwarded to TopBar unchanged as its last argument.
     */
    public final int density;

    /**
     * Each argument lands in the field of the same name, and invoke forwards the fields in this
     * same order. A change to TopBar's parameter list must therefore be mirrored both here and in
     * invoke.
     */
    public ScreenContentLambda(
            Modifier modifier,
            int titleRes,
            String title,
            TextStyle style,
            Function0 onClose,
            List items,
            List actions,
            int flags,
            boolean showBack,
            boolean showClose,
            boolean showHelp,
            boolean showSearch,
            Function0 onRetry,
            Function1 onSelect,
            Function1 onToggle,
            Function3 content,
            Function0 onDismiss,
            Function1 onItemClick,
            Function1 onLongClick,
            Function0 onRefresh,
            Function1 onScroll,
            int changed,
            int palette,
            int density) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.title = title;
        this.style = style;
        this.onClose = onClose;
        this.items = items;
        this.actions = actions;
        this.flags = flags;
        this.showBack = showBack;
        this.showClose = showClose;
        this.showHelp = showHelp;
        this.showSearch = showSearch;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
        this.palette = palette;
        this.density = density;
    }

    @Override
    public final Object invoke(Object compose, Object changedFlags) {
        // The flags passed in are only unboxed; the changed words TopBar receives come from the
        // constant 196609 and the palette field.
        Composer composer = (Composer) compose;
        ((Integer) changedFlags).intValue();
        // Fields are read into locals in TopBar's parameter order before the single call.
        Modifier modifier = this.modifier;
        int titleRes = this.titleRes;
        String title = this.title;
        TextStyle style = this.style;
        Function0 onClose = this.onClose;
        List items = this.items;
        List actions = this.actions;
        int flags = this.flags;
        boolean showBack = this.showBack;
        boolean showClose = this.showClose;
        boolean showHelp = this.showHelp;
        boolean showSearch = this.showSearch;
        Function0 onRetry = this.onRetry;
        Function1 onSelect = this.onSelect;
        Function1 onToggle = this.onToggle;
        Function3 content = this.content;
        Function0 onDismiss = this.onDismiss;
        Function1 onItemClick = this.onItemClick;
        Function1 onLongClick = this.onLongClick;
        Function0 onRefresh = this.onRefresh;
        Function1 onScroll = this.onScroll;
        int palette = this.palette;
        int density = this.density;

        PlayerTopBarKt.TopBar(modifier, titleRes, title, style, onClose, items, actions, flags, showBack, showClose, showHelp, showSearch, onRetry, onSelect, onToggle, content, onDismiss, onItemClick, onLongClick, onRefresh, onScroll, composer, RecomposeScopeImplKt.updateChangedFlags(196609), RecomposeScopeImplKt.updateChangedFlags(palette), density);
        // Function2 must return an object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
