/*
 * Stores the arguments of one MessageBubble.showMessage call and re-issues that call each time it
 * is invoked with a Composer, so the bubble can be recomposed with the same inputs. invoke
 * forwards the sixteen stored values, then the composer and a change mask. Unlike ButtonLambda, no
 * mask is kept in a field. The mask sent is built from the constant 1 on every call.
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

public final class CardLambda implements Function2 {
    public final Modifier modifier;
    public final B_2 lifecycleOwner;
    public final String title;
    public final long durationMillis;
    public final Message2 colors;
    public final List items;
    public final boolean isEnabled;
    public final String description;
    public final Function0 onClick;
    public final k_2 leadingIcon;
    public final Function0 onDismiss;
    public final Function2 overlay;
    public final k_2 trailingIcon;
    public final k_2 header;
    public final k_2 footer;
    public final Function0 onLongClick;

    public CardLambda(
            final Modifier modifier,
            final B_2 lifecycleOwner,
            final String title,
            final long durationMillis,
            final Message2 colors,
            final List items,
            final boolean isEnabled,
            final String description,
            final Function0 onClick,
            final k_2 leadingIcon,
            final Function0 onDismiss,
            final Function2 overlay,
            final k_2 trailingIcon,
            final k_2 header,
            final k_2 footer,
            final Function0 onLongClick,
            final int defaultsSlot
    ) {
        this.modifier = modifier;
        this.lifecycleOwner = lifecycleOwner;
        this.title = title;
        this.durationMillis = durationMillis;
        this.colors = colors;
        this.items = items;
        this.isEnabled = isEnabled;
        this.description = description;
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
        // Throws unless composer is an Composer and integer is a non-null Integer. The integer's value
        // is not used.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // updateChangedFlags(1) is evaluated on each call, so the callee sees the same mask
        // whatever the captured values are.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Several parameters share a type: four k_2 values, three Function0 callbacks and two
        // Strings. Swapping such a pair compiles silently, so keep this order in step with
        // showMessage.
        MessageBubble.showMessage(
                this.modifier, this.lifecycleOwner, this.title, this.durationMillis, this.colors,
                this.items, this.isEnabled, this.description, this.onClick, this.leadingIcon,
                this.onDismiss, this.overlay, this.trailingIcon, this.header, this.footer,
                this.onLongClick, composer2, changed
        );
        return Unit.INSTANCE;
    }
}
