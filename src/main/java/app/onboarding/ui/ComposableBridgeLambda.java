/*
 * Makes one of two composable calls, chosen by kind. Kind 0 shows TermsDialog with two callbacks
 * and a flag. Kind 1 draws ToggleIconContent.ToggleIconButton with a modifier, a label and a flag.
 * The theme and label fields are Object slots whose real types depend on kind, so each constructor
 * and the branch that casts its slots must stay in step.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.button.ToggleIconContent;




import kotlin.jvm.functions.Function0;


public final /* synthetic */ class ComposableBridgeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object theme;
    public final /* synthetic */ Object label;
    public final /* synthetic */ boolean flag;

    // Constructor 1: TermsDialog.show(onPrimary, onSurface, z)
    public /* synthetic */ ComposableBridgeLambda(int dummy, Function0 function0, Function0 function02, boolean z) {
        // The first int parameter is not stored; choosing this overload is what sets kind to 0.
        this.kind = 0;
        this.theme = function0;
        this.label = function02;
        this.flag = z;
    }

    // Constructor 2: ToggleIconButton(...)
    public /* synthetic */ ComposableBridgeLambda(int dummy, Modifier modifier2, String str, boolean z) {
        // Here theme holds a Modifier and label a String, which the default branch casts back.
        this.kind = 1;
        this.theme = modifier2;
        this.flag = z;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 onPrimary = (Function0) this.theme;
                Function0 onSurface = (Function0) this.label;
                Composer j = (Composer) obj;
                int i = (Integer) obj2;
                // The caller's flags are replaced by 1, so the dialog always receives
                // updateChangedFlags(1 | 1).
                i = 1;
                int o = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                TermsDialog.show(o, j, onPrimary, onSurface, flag);
                return Unit.INSTANCE;
            default:
                Modifier theme = (Modifier) this.theme;
                String label = (String) this.label;
                Composer j2 = (Composer) obj;
                int i1 = (Integer) obj2;
                // As in kind 0, the received int is replaced by 1 before the flags are updated.
                i1 = 1;
                int o2 = RecomposeScopeImplKt.updateChangedFlags(i1 | 1);
                ToggleIconContent.ToggleIconButton(o2, j2, theme, label, flag);
                return Unit.INSTANCE;
        }
    }
}
