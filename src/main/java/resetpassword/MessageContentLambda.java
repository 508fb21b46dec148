/*
 * Captures a text and change mask so that ResetPasswordBottomSheetKt.TitleText can be called again
 * with a Composer. The mask is passed as updateChangedFlags(changed | 1), so a stored 2 goes in as
 * 3.
 */
package resetpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class MessageContentLambda implements Function2 {
    public final String text;
    public final int changed;

    public MessageContentLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ResetPasswordBottomSheetKt.TitleText(this.text, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
