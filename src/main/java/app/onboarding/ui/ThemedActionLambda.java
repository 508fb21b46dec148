/*
 * Makes one of three composable calls, chosen by kind. Kind 0 shows
 * CameraUtils.showExitConfirmDialog with two callbacks. Kind 1 shows ChipListKt.showLabel with a
 * modifier and a tag. Kind 2 shows SearchComponentKt.SearchHint with a placeholder and a click
 * callback. The first and second slots are untyped and each constructor fills them differently;
 * every branch also passes the stored flag.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.camera.CameraUtils;

import app.lorralia.visualsignals.ChipListKt;

import app.search2.SearchComponentKt;




import kotlin.jvm.functions.Function0;


public final /* synthetic */ class ThemedActionLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    /**
     * The three-argument form is the only one that sets kind 2. It stores the String in second and
     * the callback in first.
     */
    public /* synthetic */ ThemedActionLambda(String str, Function0 function0, boolean z) {
        this.kind = 2;
        this.flag = z;
        this.second = str;
        this.first = function0;
    }

    /**
     * Both int-first constructors drop their leading int. The type of the second argument,
     * Function0 or Modifier, chooses kind 0 or kind 1.
     */
    public /* synthetic */ ThemedActionLambda(int dummy, Function0 function0, Function0 function02, boolean z) {
        this.kind = 0;
        this.flag = z;
        this.first = function0;
        this.second = function02;
    }

    public /* synthetic */ ThemedActionLambda(int dummy, Modifier modifier2, String str, boolean z) {
        this.kind = 1;
        this.first = modifier2;
        this.second = str;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            case 0:
                Function0 onDismiss = (Function0) this.first;
                Function0 onConfirm = (Function0) this.second;
                Composer i2 = (Composer) obj;
                i = (Integer) obj2;
                // The received flags are overwritten with 1, so the dialog always gets
                // updateChangedFlags(1).
                i = 1;
                int o = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                CameraUtils.showExitConfirmDialog(o, i2, onDismiss, onConfirm, this.flag);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                String tag = (String) this.second;
                Composer j = (Composer) obj;
                int i3 = (Integer) obj2;
                // As in kind 0, the received int is replaced by 1 before the flags are updated.
                i3 = 1;
                int o2 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                ChipListKt.showLabel(o2, j, modifier2, tag, flag);
                return Unit.INSTANCE;
            default:
                String placeholder = (String) this.second;
                Function0 onClick = (Function0) this.first;
                Composer j2 = (Composer) obj;
                int j1 = (Integer) obj2;
                // Only kind 2 checks shouldExecute, with the low two bits compared against 2 and
                // bit 0 as the second argument. The hint is drawn with 0 flags when it returns
                // true; otherwise the group is skipped.
                if (j2.shouldExecute((j1 & 3) != 2, j1 & 1)) {
                    SearchComponentKt.SearchHint(0, j2, placeholder, onClick, flag);
                } else {
                    j2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
