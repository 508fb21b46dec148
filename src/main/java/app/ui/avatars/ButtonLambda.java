/*
 * Holds the full argument set of one MessageItemKt.renderMessageBody call and replays it when
 * invoked as a Function2 of a Composer and an Integer, so the message body can be composed again
 * with identical inputs. The constructor copies its twenty arguments into final fields. invoke
 * converts the two stored int masks with updateChangedFlags and passes them after the composer.
 * Nothing is computed from the content fields themselves.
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

public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final boolean isSelected;
    public final long durationMillis;
    public final Message2 colors;
    public final List items;
    public final String description;
    public final B_2 lifecycleOwner;
    public final String subtitle;
    public final Function0 onClick;
    public final k_2 leadingIcon;
    public final Function0 onDismiss;
    public final Function2 overlay;
    public final k_2 trailingIcon;
    public final k_2 header;
    public final k_2 footer;
    public final Function0 onLongClick;
    /**
     * Change mask for the first group of parameters; invoke sets its lowest bit before conversion,
     * so a stored 0 is sent as updateChangedFlags(1).
     */
    public final int changedFlags;
    /**
     * Second mask, converted by updateChangedFlags with no bit added.
     */
    public final int defaultFlags;

    public ButtonLambda(
            final Modifier modifier,
            final boolean isEnabled,
            final boolean isChecked,
            final boolean isSelected,
            final long durationMillis,
            final Message2 colors,
            final List items,
            final String description,
            final B_2 lifecycleOwner,
            final String subtitle,
            final Function0 onClick,
            final k_2 leadingIcon,
            final Function0 onDismiss,
            final Function2 overlay,
            final k_2 trailingIcon,
            final k_2 header,
            final k_2 footer,
            final Function0 onLongClick,
            final int changedFlags,
            final int defaultFlags
    ) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isSelected = isSelected;
        this.durationMillis = durationMillis;
        this.colors = colors;
        this.items = items;
        this.description = description;
        this.lifecycleOwner = lifecycleOwner;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.onDismiss = onDismiss;
        this.overlay = overlay;
        this.trailingIcon = trailingIcon;
        this.header = header;
        this.footer = footer;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        // Fails with ClassCastException if the first argument is not a Composer; the second must
        // be a non-null Integer, but its value plays no part in the call.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Parameter order mirrors renderMessageBody exactly; swapping fields of the same type,
        // such as the four k_2 values or the three Function0 callbacks, would still compile but
        // would wire them to the wrong slots.
        MessageItemKt.renderMessageBody(
                this.modifier, this.isEnabled, this.isChecked, this.isSelected, this.durationMillis,
                this.colors, this.items, this.description, this.lifecycleOwner, this.subtitle,
                this.onClick, this.leadingIcon, this.onDismiss, this.overlay, this.trailingIcon,
                this.header, this.footer, this.onLongClick, composer2, changed, changed1
        );
        return Unit.INSTANCE;
    }
}
