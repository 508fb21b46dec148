/*
 * Makes a ProviderComponents.ProviderSheet call again, using its stored select callback, item
 * list, dismiss callback and flag with the Composer given to invoke.
 */
package app.onboarding.ui;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import java.util.List;

import kotlin.jvm.functions.Function0;


public final /* synthetic */ class ListRenderLambda implements Function2 {
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ int bits;

    /**
     * The first int is the changed bits. Parameter order here differs from the argument order of
     * ProviderSheet, which takes the flags first and the boolean last.
     */
    public /* synthetic */ ListRenderLambda(int i, Function1 function1, List list, Function0 function0, boolean z) {
        this.flag = z;
        this.items = list;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        // Bit 0 is forced on before updateChangedFlags, so stored bits of 0 become 1.
        int o = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
        ProviderComponents.ProviderSheet(o, j, onSelect, items, onDismiss, flag);
        return Unit.INSTANCE;
    }
}
