/*
 * Replays one MessageItemKt.renderMessageRow call with a stored modifier, colors, error flag and
 * content, plus a change mask derived from the int given to the constructor.
 */
package app.ui.avatars;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import chat.message2.Message2;
import function.k_2;

public final class IconLambda implements Function2 {
    public final Modifier modifier;
    public final Message2 colors;
    public final boolean isError;
    public final k_2 content;

    public IconLambda(
            final Modifier modifier,
            final Message2 colors,
            final boolean isError,
            final k_2 content,
            final int defaultsSlot
    ) {
        this.modifier = modifier;
        this.colors = colors;
        this.isError = isError;
        this.content = content;
        this.flags = defaultsSlot;
    }

    /**
     * Raw mask from the constructor's last argument; invoke ORs in 1 before updateChangedFlags, so
     * 4 becomes 5, for example.
     */
    public final int flags;

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MessageItemKt.renderMessageRow(
                this.modifier, this.colors, this.isError, this.content, composer2, changed
        );
        return Unit.INSTANCE;
    }
}
