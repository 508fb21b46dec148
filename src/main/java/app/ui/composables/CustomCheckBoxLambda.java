/*
 * Stores the full argument list of one CustomCheckBox call and replays it when invoked with a
 * Composer, so the checkbox can be drawn again with identical inputs. Three int words travel
 * alongside the values: flags and flags2 are refreshed through updateChangedFlags, while extra
 * goes through untouched. The second invoke argument is unboxed and discarded, and invoke always
 * returns Unit.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType;
import function.Function1;
import java.util.Map;
import obvera.Alignment2;

public final class CustomCheckBoxLambda implements Function2 {
    public final Modifier holder;
    public final String text;
    public final String subtext;
    public final Alignment2.Axis colors;
    public final androidx.compose.foundation.layout.a_2.e_2 padding;
    public final String tag;
    public final boolean enabled;
    public final Map attributes;
    public final long timeout;
    public final TextStyle textStyle;
    public final float alpha;
    public final boolean checked;
    public final int maxLines;
    public final long background;
    public final long borderColor;
    public final long focusColor;
    public final long disabledColor;
    /**
     * errorType is forwarded as given, including null.
     */
    public final CustomCheckBoxErrorType errorType;
    public final float elevation;
    /**
     * onClick and onChange are both Function1 and are passed in their stored positions, so
     * swapping them in the constructor call would compile but swap their behaviour.
     */
    public final Function1 onClick;
    public final float spacing;
    public final float offset;
    public final Function1 onChange;
    public final int flags;
    public final int flags2;
    public final int extra;

    /**
     * Values are stored as given with no checks; the attributes map is kept by reference, so later
     * changes to it are seen on the next invoke.
     */
    public CustomCheckBoxLambda(final Modifier holder, final String text, final String subtext, final Alignment2.Axis colors, final androidx.compose.foundation.layout.a_2.e_2 padding, final String tag, final boolean enabled, final Map attributes, final long timeout, final TextStyle textStyle, final float alpha, final boolean checked, final int maxLines, final long background, final long borderColor, final long focusColor, final long disabledColor, final CustomCheckBoxErrorType errorType, final float elevation, final Function1 onClick, final float spacing, final float offset, final Function1 onChange, final int flags, final int flags2, final int extra) {
        this.holder = holder;
        this.text = text;
        this.subtext = subtext;
        this.colors = colors;
        this.padding = padding;
        this.tag = tag;
        this.enabled = enabled;
        this.attributes = attributes;
        this.timeout = timeout;
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.checked = checked;
        this.maxLines = maxLines;
        this.background = background;
        this.borderColor = borderColor;
        this.focusColor = focusColor;
        this.disabledColor = disabledColor;
        this.errorType = errorType;
        this.elevation = elevation;
        this.onClick = onClick;
        this.spacing = spacing;
        this.offset = offset;
        this.onChange = onChange;
        this.flags = flags;
        this.flags2 = flags2;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only the first word gets bit 0 ORed in before updating; flags2 is updated as is.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        final int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // The composer and the three int words come last, after onChange, in this order: updated
        // flags, updated flags2, raw extra.
        CustomCheckBoxKt.CustomCheckBox(this.holder, this.text, this.subtext, this.colors, this.padding, this.tag, this.enabled, this.attributes, this.timeout, this.textStyle, this.alpha, this.checked, this.maxLines, this.background, this.borderColor, this.focusColor, this.disabledColor, this.errorType, this.elevation, this.onClick, this.spacing, this.offset, this.onChange, composer, spreadBits, spreadBits2, this.extra);
        return Unit.INSTANCE;
    }
}
