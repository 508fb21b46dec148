/*
 * Replays UserAvatarsSection.UserAvatarsRow with a stored modifier, list, selected index, spacing
 * and PlaceholderSize, passing on the composer it is invoked with and a fixed change mask.
 */
package app.ui.avatars;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.List;

import app.ui.image.PlaceholderSize;

public final class ProgressLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final int selectedIndex;
    public final float spacing;
    public final PlaceholderSize shape;

    public ProgressLambda(
            final Modifier modifier,
            final List items,
            final int selectedIndex,
            final float spacing,
            final PlaceholderSize shape,
            final int defaultsSlot
    ) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.spacing = spacing;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        // A non-Composer first argument, or a null or non-Integer second one, throws here before
        // anything is drawn; the Integer's value is ignored.
        final Composer composer2 = (Composer) composer;
        ((Integer) integer).getClass();
        // Built from the constant 1 on each call, not from any constructor argument.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UserAvatarsSection.UserAvatarsRow(
                this.modifier, this.items, this.selectedIndex, this.spacing, this.shape, composer2,
                changed
        );
        return Unit.INSTANCE;
    }
}
