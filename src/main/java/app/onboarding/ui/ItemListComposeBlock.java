/*
 * Holds the arguments for one DawnOrbBreakScreens.DawnOrbBreakScreen call and replays them each
 * time it is invoked with a Composer, returning Unit.INSTANCE. The captured values never change
 * after construction, so every invocation passes the same list, callbacks, booleans and $$changed.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;


public final class ItemListComposeBlock implements Function2 {
    public final /* synthetic */ boolean $content;
    public final /* synthetic */ List $secondaryLabel;
    public final /* synthetic */ boolean $secondaryCta;
    public final /* synthetic */ boolean $error;
    public final /* synthetic */ Function0 $onSecondaryClick;
    public final /* synthetic */ Function0 $primaryCtaLabel;
    public final /* synthetic */ int $$changed;

    public ItemListComposeBlock(int i, int i2, List list, Function0 function0, Function0 function02, boolean z, boolean z2, boolean z3) {
        this.$secondaryLabel = list;
        this.$content = z;
        this.$secondaryCta = z2;
        this.$error = z3;
        this.$primaryCtaLabel = function0;
        this.$onSecondaryClick = function02;
        // The second int becomes $$changed and is passed through unchanged; the first int is not
        // kept.
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow constructor order: the list, then the first and second Function0, then
        // the three booleans as z, z2, z3.
        DawnOrbBreakScreens.DawnOrbBreakScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.$$changed, composer, this.$secondaryLabel, this.$primaryCtaLabel, this.$onSecondaryClick, this.$content, this.$secondaryCta, this.$error);
        return Unit.INSTANCE;
    }
}
