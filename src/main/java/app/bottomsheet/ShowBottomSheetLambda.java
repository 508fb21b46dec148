/*
 * Keeps every argument needed by BottomSheetKt.ShowBottomSheet (visibility, title, annotated text,
 * height bounds, dismissibility, an optional icon and three callbacks) and calls it again with the
 * Composer it receives whenever invoke runs. The changed flags passed along are built from the
 * constant 1, not from any stored field.
 */
package app.bottomsheet;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ShowBottomSheetLambda implements Function2 {
    public final boolean visible;
    public final String title;
    public final androidx.compose.ui.text.b_2 annotatedText;
    /**
     * minHeight and maxHeight are stored and passed as given; nothing here checks that minHeight
     * does not exceed maxHeight.
     */
    public final int minHeight;
    public final int maxHeight;
    public final boolean dismissible;
    /**
     * Boxed, so it may be null; a null is handed to ShowBottomSheet unchanged.
     */
    public final Integer iconRes;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onCancel;
    public final int changed;

    /**
     * changed is taken from the last argument, changedCount, and is passed after the RecomposeScopeImplKt.updateChangedFlags(1)
     * value as the final argument of ShowBottomSheet.
     */
    public ShowBottomSheetLambda(boolean visible, String title, androidx.compose.ui.text.b_2 annotatedText, int minHeight, int maxHeight, boolean dismissible, Integer iconRes, Function0 onPrimary, Function0 onSecondary, Function0 onCancel, int changedFlags, int changedCount) {
        this.visible = visible;
        this.title = title;
        this.annotatedText = annotatedText;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.dismissible = dismissible;
        this.iconRes = iconRes;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onCancel = onCancel;
        this.changed = changedCount;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        Composer composer = (Composer) component;
        ((Integer) other).getClass();
        int l = RecomposeScopeImplKt.updateChangedFlags(1);
        BottomSheetKt.ShowBottomSheet(this.visible, this.title, this.annotatedText, this.minHeight, this.maxHeight, this.dismissible, this.iconRes, this.onPrimary, this.onSecondary, this.onCancel, composer, l, this.changed);
        return Unit.INSTANCE;
    }
}
