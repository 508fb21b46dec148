package app.dialog3;


import app.compose.bridge.UiTextBridges;
import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * ButtonIconContent wraps this class. Its body matches TitleBinderAlt argument for argument, so
 * the two render alike only while kept in step.
 */
public final class TitleBinder implements Function2 {
    public final Modifier $upstream;
    public final String $text;
    public final long $color;
    public final int $style;

    public TitleBinder(Modifier upstream, String text, long color, int style) {
        this.$upstream = upstream;
        this.$text = text;
        this.$color = color;
        this.$style = style;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // $upstream is passed through SizeKt.fillMaxWidth(Modifier.Companion, 1.0F) with 1.0f rather than used directly, and $style
            // fills the slot IconLabelContent sets to 0.
            MaterialBridges.Text(this.$text, SizeKt.fillMaxWidth(this.$upstream, 1.0f), this.$color, 0L, null, null, null, 0L, null, UiTextBridges.textAlign(3), 0L, 0, false, this.$style, 0, null, null, composer, 0, 0, 122360);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
