/*
 * Composable body that emits AlertDialogs.alertDialogContent with a captured title string, its
 * style, and two string and callback pairs. It skips when the flags show nothing to do.
 */
package app.dialog;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




import app.permissions.SheetSingletons;

public final class ClickableTextLambda implements Function2 {
    public final String f$0;
    public final TextStyle f$1;
    public final String f$2;
    public final Function0 f$3;
    public final String f$4;
    public final Function0 f$5;

    public ClickableTextLambda(String str, TextStyle textLayoutParams, String str2, Function0 function0, String str3, Function0 function02) {
        this.f$0 = str;
        this.f$1 = textLayoutParams;
        this.f$2 = str2;
        this.f$3 = function0;
        this.f$4 = str3;
        this.f$5 = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // With flags 2 the group is skipped; with flags 0, 1 or 3 the dialog content is emitted.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The modifier, the long and two other slots are left null or 0L.
            // SheetSingletons.sheetLambda fills the composable slot that IconFieldLambda fills
            // from its own f$11.
            AlertDialogs.alertDialogContent(null, this.f$0, this.f$1, 0L, null, null, this.f$2, this.f$3, this.f$4, null, this.f$5, SheetSingletons.sheetLambda, composer, 0, 0, 9);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
