/*
 * Replays a FeedbackTextField call from stored values: a FocusManager, the text, a line limit,
 * three booleans, a FormTextFieldColors and a k_2 callback. invoke builds its first flags argument
 * from the fixed value 24577 through updateChangedFlags and forwards the stored changed field as
 * the final argument.
 */
package app.compose.widgets;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import function.k_2;

import app.ui.formtextfield.FormTextFieldColors;


// Recomposes FeedbackTextField with the captured arguments.
public final class WidgetUpdaterD implements Function2 {

    /**
     * Holds the FocusManager that is passed as FeedbackTextField's first argument.
     */
    public final FocusManager textStyle;

    public final String text;

    public final int maxLines;

    public final boolean enabled;

    public final boolean visible;

    public final boolean selected;

    /**
     * Colors object for the field, passed seventh.
     */
    public final FormTextFieldColors shape;

    public final k_2 onClick;

    /**
     * Forwarded untouched as the last argument, after the flags built from 24577.
     */
    public final int changed;

    public WidgetUpdaterD(final FocusManager textStyle, final String text, final int maxLines, final boolean enabled, final boolean visible, final boolean selected, final FormTextFieldColors shape, final k_2 onClick, final int onClick1, final int changed) {
        this.textStyle = textStyle;
        this.text = text;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final var composer = (Composer) p1;
        ((Integer) p2).getClass();
        // These flags come from a fixed constant, so they are the same on every replay and do not
        // depend on the stored mask.
        final var changed = RecomposeScopeImplKt.updateChangedFlags(24577);
        FeedbackTextFieldKt.FeedbackTextField(textStyle, text, maxLines, enabled, visible, selected, shape, onClick, composer, changed, this.changed);
        return Unit.INSTANCE;
    }
}
