/*
 * Wraps a badge list call as composable content that can be skipped. invoke reads the incoming
 * flags and draws the list only when they show that its inputs may have changed.
 */
package app.ui.badge;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import function.k_2;


import java.util.List;

public final class ListBlock implements Function2 {
    public final int position;
    public final Integer selected;
    public final List options;
    public final k_2 header;
    public final k_2 footer;

    public ListBlock(final int position, final Integer selected, final List options, final k_2 header, final k_2 footer) {
        this.position = position;
        this.selected = selected;
        this.options = options;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        final int intValue = ((Number)changedArg).intValue();
        // When the low two bits equal 2, nothing changed. For example, 2 gives (2 & 3) == 2, so
        // the first argument is false and the composer may skip. With 3 the first argument is true
        // and the list is drawn. Bit 0x1 goes in as the second argument.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            BadgeComponents.showBadgeList(this.position, this.selected, this.options, this.header, this.footer, composer, 0);
        }
        else {
            // A skip must still close the group so that the composer's slot positions stay
            // aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
