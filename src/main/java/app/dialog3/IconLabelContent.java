/*
 * Composable content that, unless skipped, draws $text through MaterialBridges.Text with $color
 * and $textStyle across the full available width.
 */
package app.dialog3;


import app.compose.bridge.UiTextBridges;
import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class IconLabelContent implements Function2 {
    public final String $text;
    public final long $color;
    public final TextStyle $textStyle;

    /**
     * The parameter order (color, textStyle, text) differs from the field order, so callers must
     * pass the color first.
     */
    public IconLabelContent(long color, TextStyle textStyle, String text) {
        this.$text = text;
        this.$color = color;
        this.$textStyle = textStyle;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The width modifier starts from Modifier.Companion with fraction 1.0f, so no
            // caller-supplied modifier applies; the last three ints and the other literals are
            // fixed for every call.
            MaterialBridges.Text(this.$text, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), this.$color, 0L, null, null, null, 0L, null, UiTextBridges.textAlign(3), 0L, 0, false, 0, 0, null, this.$textStyle, composer, 48, 0, 65016);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
