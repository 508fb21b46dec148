/*
 * Makes an AppUtils.showAnimatedContent call again with four booleans, an item list and two
 * callbacks, using the Composer given to invoke.
 */
package app.onboarding.ui;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;


public final /* synthetic */ class ScreenContentLambda implements Function2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean focused;
    public final /* synthetic */ boolean checked;
    public final /* synthetic */ boolean expanded;
    public final /* synthetic */ int flags;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;

    /**
     * The second and third booleans go to checked and focused. invoke passes enabled, checked,
     * focused and expanded in that order, so the call sees them exactly as given here.
     */
    public /* synthetic */ ScreenContentLambda(boolean z, boolean z2, boolean z3, boolean z4, List list, Function0 function0, Function0 function02, int i, int i2) {
        this.enabled = z;
        this.checked = z2;
        this.focused = z3;
        this.expanded = z4;
        this.items = list;
        this.onDismiss = function0;
        this.onClick = function02;
        // i is the flags value that gets bit 0 set and is then updated. i2 is passed to the
        // composable unchanged as its last argument.
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        int o = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppUtils.showAnimatedContent(this.enabled, this.checked, this.focused, this.expanded, this.items, this.onDismiss, this.onClick, j, o, this.changed);
        return Unit.INSTANCE;
    }
}
