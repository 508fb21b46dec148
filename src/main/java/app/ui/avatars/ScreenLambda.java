/*
 * Packages all arguments of one MessageItemKt.renderMessageItem call and replays it on each invoke
 * with the supplied Composer, so a message item can be composed again with identical inputs. The
 * constructor copies eighteen values into final fields. invoke adds the composer and a change mask
 * built from the constant 1. References are kept as given, so later changes to the options list
 * are seen at the next invoke.
 */
package app.ui.avatars;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;

import androidx.lifecycle.B_2;
import chat.message2.Message2;
import function.k_2;
import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements Function2 {
    public final Modifier modifier;
    public final B_2 lifecycleOwner;
    public final String title;
    public final boolean checked;
    public final boolean expanded;
    public final long animationMillis;
    public final Message2 colors;
    public final List options;
    public final boolean visible;
    public final String label;
    public final Function0 onClick;
    public final k_2 leadingIcon;
    public final Function0 onDismiss;
    public final Function2 overlay;
    public final k_2 trailingIcon;
    public final k_2 header;
    public final k_2 footer;
    public final Function0 onLongClick;

    /**
     * Parameters arrive in the order renderMessageItem expects. It has three booleans, two
     * Strings, three Function0 and four k_2 values, so a swapped pair of the same type compiles
     * but sends values to the wrong slots.
     */
    public ScreenLambda(
            Modifier modifier, B_2 lifecycleOwner, String title, boolean checked, boolean expanded, long animationMillis, Message2 colors, List options, boolean visible, String label, Function0 onClick,
            k_2 leadingIcon, Function0 onDismiss, Function2 overlay, k_2 trailingIcon, k_2 header, k_2 footer, Function0 onLongClick, int defaultsSlot) {
        this.modifier = modifier;
        this.lifecycleOwner = lifecycleOwner;
        this.title = title;
        this.checked = checked;
        this.expanded = expanded;
        this.animationMillis = animationMillis;
        this.colors = colors;
        this.options = options;
        this.visible = visible;
        this.label = label;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.onDismiss = onDismiss;
        this.overlay = overlay;
        this.trailingIcon = trailingIcon;
        this.header = header;
        this.footer = footer;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        // composer must be an Composer and integer a non-null Integer, or invoke throws before
        // anything is rendered. The integer's value is unused.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // The same mask is sent every time, whatever the captured fields hold.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MessageItemKt.renderMessageItem(
                this.modifier, this.lifecycleOwner, this.title, this.checked, this.expanded,
                this.animationMillis, this.colors, this.options, this.visible, this.label,
                this.onClick, this.leadingIcon, this.onDismiss, this.overlay, this.trailingIcon,
                this.header, this.footer, this.onLongClick, composer2, changed
        );
        return Unit.INSTANCE;
    }
}
