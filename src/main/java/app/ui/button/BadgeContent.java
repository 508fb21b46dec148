/*
 * Stores the arguments of an UnderlinedTextButtonKt.UnderlinedTextButton call and replays it with
 * the received composer when Compose restarts this scope.
 */
package app.ui.button;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;





public final class BadgeContent implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final int maxCount;
    public final Function0 onClick;
    public final int flags;

    public BadgeContent(final Modifier modifier, final int count, final int maxCount, final Function0 onClick, final int flags) {
        super();
        this.modifier = modifier;
        this.count = count;
        this.maxCount = maxCount;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // flags holds the caller's changed mask, and bit 0 is forced on, so a stored 0 becomes 1
        // and the restarted button recomposes. invoke's second argument is ignored.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        UnderlinedTextButtonKt.UnderlinedTextButton(this.modifier, this.count, this.maxCount, this.onClick, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
