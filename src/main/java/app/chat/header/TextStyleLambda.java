/*
 * Repeats one HeaderIconButtonKt.HeaderIconButton call each time Compose invokes it with a
 * Composer and an Integer. The call uses the captured modifier, int and float values, two long
 * values, two booleans, click callback and flags.
 */
package app.chat.header;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class TextStyleLambda implements Function2 {
    public final Modifier modifier;
    public final int fontSize;
    public final float color;
    public final long background;
    public final long foreground;
    public final boolean bold;
    public final boolean italic;
    public final Function0 onClick;
    public final int flags;

    /**
     * Of the two trailing ints, only flags is kept; it becomes the final argument of the
     * HeaderIconButton call.
     */
    public TextStyleLambda(Modifier modifier, int fontSize, float color,
                           long background, long foreground, boolean bold, boolean italic,
                           Function0 onClick, int changed, int flags) {
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.color = color;
        this.background = background;
        this.foreground = foreground;
        this.bold = bold;
        this.italic = italic;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // The changed value is always derived from the fixed constant 1572865 through
        // updateChangedFlags, whatever Integer invoke receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
        HeaderIconButtonKt.HeaderIconButton(modifier, fontSize, color, background, foreground, bold, italic, onClick, composer, changedFlags, flags);
        return Unit.INSTANCE;
    }
}
