/*
 * Calls the loginButton composable again with the captured onSelect callback whenever Compose
 * invokes this two-argument function with a Composer.
 */
package app.signup.eligibility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



public final class ItemSelectionAction implements Function2 {
    public final Function0 onSelect;
    public final int changed;

    public ItemSelectionAction(int changed, Function0 onSelect) {
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 keeps the original flags but sets the low force bit; for example, changed 4
        // becomes updateChangedFlags(5).
        SignupScreensKt.loginButton(this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
