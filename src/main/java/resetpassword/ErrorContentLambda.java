/*
 * Keeps a click callback, button text and change mask so that
 * ResetPasswordBottomSheetKt.PrimaryButton can be called again with a given Composer. The second
 * invoke argument is only unboxed.
 */
package resetpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ErrorContentLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public ErrorContentLambda(Function0 onClick, String text, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in before updateChangedFlags, so a stored mask of 0 goes in as 1 and 2
        // goes in as 3.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ResetPasswordBottomSheetKt.PrimaryButton(this.onClick, this.text, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
