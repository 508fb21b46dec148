/*
 * Captures every argument SearchBar needs so it can be called later as a two-argument composable
 * lambda. The constructor only stores its fifteen arguments. invoke forwards them in declaration
 * order together with the Composer it receives, and reads but does not use the caller's own
 * changed flags.
 */
package app.ui.components2;



import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;



public final class PanelContentLambda implements Function2 {
    /**
     * The field order matches SearchBar's parameter order, but the names do not state the types:
     * colors holds a Modifier, typography holds a Shape and shape holds a
     * MutableInteractionSource. Edits must follow the types, not the names.
     */
    public final Modifier colors;
    public final Shape typography;
    public final long width;
    public final long height;
    public final int weight;
    public final long padding;
    public final MutableInteractionSource shape;
    public final boolean enabled;
    public final long elevation;
    public final String title;
    public final Function1 content;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * flags and extraFlags are the flag ints SearchBar takes last. They come from the code that
     * built this lambda, not from invoke's second argument.
     */
    public final int flags;
    public final int extraFlags;

    /**
     * Stores each argument as given, without checks.
     */
    public PanelContentLambda(Modifier colors, Shape typography, long width, long height, int weight, long padding, MutableInteractionSource shape, boolean enabled, long elevation, String title, Function1 content, Function0 onClick, Function0 onLongClick, int flags, int extraFlags) {
        this.colors = colors;
        this.typography = typography;
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.padding = padding;
        this.shape = shape;
        this.enabled = enabled;
        this.elevation = elevation;
        this.title = title;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The Integer argument is only cast and unboxed, so null or a non-Integer throws. SearchBar
     * gets flags with bit 0 forced on, so 4 becomes 5, passed through RecomposeScopeImplKt.updateChangedFlags, plus extraFlags
     * unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SearchBarKt.SearchBar(this.colors, this.typography, this.width, this.height, this.weight, this.padding, this.shape, this.enabled, this.elevation, this.title, this.content, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
