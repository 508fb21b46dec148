/*
 * Makes a CameraUtils.showExitConfirmDialog call with two stored callbacks and a boolean. It
 * ignores both the changed-flags integer it receives and the leading int its constructor takes.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.camera.CameraUtils;



import kotlin.jvm.functions.Function0;


public final /* synthetic */ class ConditionalRenderLambda implements Function2 {
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Function0 onLongClick;
    public final /* synthetic */ boolean flag;

    public /* synthetic */ ConditionalRenderLambda(int dummy, Function0 function0, Function0 function02, boolean z) {
        this.flag = z;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        Function0 onPrimary = this.onClick;
        Function0 onSurface = this.onLongClick;
        // The flags passed to the dialog are fixed: 1 | 1 is still 1, so updateChangedFlags always
        // sees 1.
        int i = 1;
        int o = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        CameraUtils.showExitConfirmDialog(o, j, onPrimary, onSurface, flag);
        return Unit.INSTANCE;
    }
}
