/*
 * Replays a BadgeComposables.TextActionButton call with the stored click callback and text when
 * Compose restarts this scope.
 */
package app.ui.badge2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




public final class TextLabelContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int flags;

    public TextLabelContent(final Function0 onClick, final String text, final int flags) {
        super();
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // flags is the caller's changed mask. ORing in 0x1 sets the force bit so the restarted
        // button recomposes; for example, 0x6 becomes 0x7.
        final int n = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        BadgeComposables.TextActionButton(this.onClick, this.text, composer, n);
        return Unit.INSTANCE;
    }
}
