/*
 * Replays ReactionsEmojiList.showEmojiList with a stored modifier, list, title, two long
 * durations, four padding floats, an enabled flag and a content k_2, passing on the Composer it is
 * invoked with. The constructor only assigns fields, and invoke only forwards them, adding a
 * change mask built from the constant 1.
 */
package app.ui.avatars;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;

import function.k_2;

public final class SurfaceContentLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final String title;
    /**
     * timeoutMillis and delayMillis are both longs, forwarded as is in the fourth and ninth
     * positions, so they must not be swapped.
     */
    public final long timeoutMillis;
    /**
     * The four padding floats are passed in start, top, end, bottom order; since they share a
     * type, a mix-up would not be caught at compile time.
     */
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final long delayMillis;
    public final boolean enabled;
    public final k_2 content;

    public SurfaceContentLambda(
            final Modifier modifier,
            final List items,
            final String title,
            final long timeoutMillis,
            final float paddingStart,
            final float paddingTop,
            final float paddingEnd,
            final float paddingBottom,
            final long delayMillis,
            final boolean enabled,
            final k_2 content,
            final int defaultsSlot
    ) {
        this.modifier = modifier;
        this.items = items;
        this.title = title;
        this.timeoutMillis = timeoutMillis;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.delayMillis = delayMillis;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        // Throws for a non-Composer first argument or a null or non-Integer second one; the number
        // is not used.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ReactionsEmojiList.showEmojiList(
                this.modifier, this.items, this.title, this.timeoutMillis, this.paddingStart,
                this.paddingTop, this.paddingEnd, this.paddingBottom, this.delayMillis, this.enabled,
                this.content, composer2, changed
        );
        return Unit.INSTANCE;
    }
}
