/*
 * Keeps a text and change mask so that ResetPasswordBottomSheetKt.DescriptionText can be called
 * again with a Composer. The mask goes through updateChangedFlags with bit 0 set, so a stored 0
 * arrives as 1.
 */
package resetpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TitleContentLambda implements Function2 {
    public final String text;
    public final int changed;

    public TitleContentLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ResetPasswordBottomSheetKt.DescriptionText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
