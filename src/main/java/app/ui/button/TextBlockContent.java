/*
 * Captures every value argument of a ButtonsKt2.styledButton call, from the annotated text and
 * line limits through font sizes, two style objects and a click callback, along with three masks,
 * so Compose can re-run it when this scope restarts. invoke uses its first argument as the
 * composer and does not read its second.
 */
package app.ui.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;


import styling.ShapedTextStyle;

import buttons.ButtonColors;


import kotlin.jvm.functions.Function0;




public final class TextBlockContent implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString annotatedText;
    public final int maxLines;
    public final boolean softWrap;
    public final boolean overflowClip;
    public final boolean bold;
    public final boolean italic;
    public final long fontSize;
    public final long lineHeight;
    public final ShapedTextStyle colors;
    public final ButtonColors colors2;
    public final float letterSpacing;
    public final Function0 onClick;
    /**
     * The three masks follow the composer in the styledButton call, so their order must stay
     * aligned with its parameter list.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;

    public TextBlockContent(final Modifier modifier, final AnnotatedString annotatedText, final int maxLines, final boolean softWrap, final boolean overflowClip, final boolean bold, final boolean italic, final long fontSize, final long lineHeight, final ShapedTextStyle colors, final ButtonColors colors2, final float letterSpacing, final Function0 onClick, final int changed, final int changed2, final int changed3) {
        super();
        this.modifier = modifier;
        this.annotatedText = annotatedText;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflowClip = overflowClip;
        this.bold = bold;
        this.italic = italic;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.colors = colors;
        this.colors2 = colors2;
        this.letterSpacing = letterSpacing;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Bit 0 of the first mask is set as the force flag, so 0x4 becomes 0x5 and the text block
        // recomposes instead of being skipped.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // The second mask is updated without forcing, and the third is passed as stored.
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        ButtonsKt2.styledButton(modifier, annotatedText, maxLines, softWrap, overflowClip, bold, italic, fontSize, lineHeight, colors, colors2, letterSpacing, onClick, composer, n, changed2, changed3);
        return Unit.INSTANCE;
    }
}
