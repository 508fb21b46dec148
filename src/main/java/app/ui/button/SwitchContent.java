/*
 * Stores the arguments of a ButtonsKt2.textButton call, from the text and line count through color
 * and elevation to a click callback. It replays the call with the received composer when Compose
 * restarts this scope.
 */
package app.ui.button;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import styling.ShapedTextStyle;


import kotlin.jvm.functions.Function0;




public final class SwitchContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int lines;
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean readOnly;
    public final long color;
    public final ShapedTextStyle colors;
    public final float elevation;
    public final Function0 onClick;
    /**
     * changed is rebuilt on every replay, while changed2 is textButton's last argument and passes
     * through as stored.
     */
    public final int changed;
    public final int changed2;

    public SwitchContent(final Modifier modifier, final String text, final int lines, final boolean enabled, final boolean singleLine, final boolean readOnly, final long color, final ShapedTextStyle colors, final float elevation, final Function0 onClick, final int changed, final int changed2) {
        super();
        this.modifier = modifier;
        this.text = text;
        this.lines = lines;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.color = color;
        this.colors = colors;
        this.elevation = elevation;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Bit 0 of the stored mask is forced on, so 0x30 becomes 0x31 and textButton recomposes
        // instead of skipping. invoke's second argument is not read.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        ButtonsKt2.textButton(modifier, text, lines, enabled, singleLine, readOnly, color, colors, elevation, onClick, composer, n, changed2);
        return Unit.INSTANCE;
    }
}
