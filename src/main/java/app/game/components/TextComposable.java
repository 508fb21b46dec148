/*
 * Adapts cardWithTitle to Function2. It captures a Modifier, text, line settings, a boolean and a
 * long duration, so the card can be rendered later as Compose content.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class TextComposable implements Function2 {
    public final Modifier style;
    public final String text;
    public final int maxLines;
    public final float lineHeight;
    public final boolean enabled;
    public final long duration;

    /**
     * Of the six stored values, none is a changed-flags word, so invoke has to supply its own.
     */
    public TextComposable(Modifier style, String text, int maxLines,
                          float lineHeight, boolean enabled, long duration, int unused) {
        this.style = style;
        this.text = text;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.enabled = enabled;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The fields are passed in declaration order. The changed flags come from the fixed
        // constant 24577 run through updateChangedFlags, not from p2.
        CardWithTitleKt.cardWithTitle(style, text, maxLines, lineHeight, enabled, duration, composer,
                RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
