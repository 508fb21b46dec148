/*
 * Captures the arguments of one NavController.renderText call and replays them when invoked with a
 * Composer. Unlike the other wrappers here, only changedFlags is recomputed, and defaultsFlags
 * goes to renderText exactly as stored.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Map;

public final class TextLayoutWrapper implements Function2 {
    public final androidx.compose.ui.text.b_2 text;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final function.Function1 onTextLayout;
    public final int minLines;
    public final boolean softWrap;
    public final int maxLines;
    public final int overflow;
    public final Map placeholders;
    public final int changedFlags;
    public final graphics.ColorProvider fontFamilyResolver;
    public final int defaultsFlags;

    /**
     * The constructor takes fontFamilyResolver before the two flag words even though the fields
     * declare changedFlags earlier, so callers must follow this parameter order, not the field
     * order.
     */
    public TextLayoutWrapper(androidx.compose.ui.text.b_2 text,
                             Modifier modifier,
                             TextStyle textStyle,
                             function.Function1 onTextLayout,
                             int minLines,
                             boolean softWrap,
                             int maxLines,
                             int overflow,
                             Map placeholders,
                             graphics.ColorProvider fontFamilyResolver,
                             int changedFlags,
                             int defaultsFlags) {
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.onTextLayout = onTextLayout;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.placeholders = placeholders;
        this.fontFamilyResolver = fontFamilyResolver;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on in the changed word before updateChangedFlags, and this is the only
        // flag word adjusted before the call.
        int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NavController.renderText(text, modifier, textStyle, onTextLayout, minLines, softWrap, maxLines, overflow, placeholders, fontFamilyResolver, composer, changed, defaultsFlags);
        return Unit.INSTANCE;
    }
}
