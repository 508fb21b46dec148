/*
 * Holds the modifier, three booleans, a list and a click callback of an OnboardingBody.showBody
 * call, and makes that call again with the Composer given to invoke.
 */
package app.onboarding.ui;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;



public final /* synthetic */ class ComposableDelegateLambda implements Function2 {
    public final /* synthetic */ int bits;
    public final /* synthetic */ boolean checked;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ List items;
    public final /* synthetic */ Modifier theme;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ boolean enabled;

    public /* synthetic */ ComposableDelegateLambda(Modifier modifier2, boolean z, boolean z2, boolean z3, List list, Function0 function0, int i) {
        this.theme = modifier2;
        // The constructor booleans go to enabled, checked and selected in that order, and invoke
        // passes them in that same order. Swapping parameters here changes which flag the body
        // sees.
        this.enabled = z;
        this.checked = z2;
        this.selected = z3;
        this.items = list;
        this.onClick = function0;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        // Bit 0 is forced on before updateChangedFlags, so 4 becomes 5. The int passed to invoke
        // plays no part.
        int o = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
        OnboardingBody.showBody(this.theme, this.enabled, this.checked, this.selected, this.items, this.onClick, j, o);
        return Unit.INSTANCE;
    }
}
