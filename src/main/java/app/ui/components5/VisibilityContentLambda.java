/*
 * Captures a visibility flag, three strings and a flags word, then calls
 * FormFields.ConstraintLabelGroup with the flags first, the Composer second, the three strings
 * next and the visibility flag last.
 */
package app.ui.components5;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class VisibilityContentLambda implements Function2 {
    public final boolean visible;
    public final String title;
    public final String text;
    public final String hint;
    /**
     * ORed with 1 before updateChangedFlags, so bit 0 is set on every call; 0 becomes 1.
     */
    public final int changedFlags;

    public VisibilityContentLambda(boolean visible, String title, String text, String hint, int changedFlags) {
        this.visible = visible;
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        FormFields.ConstraintLabelGroup(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), act, this.title, this.text, this.hint, this.visible);
        return Unit.INSTANCE;
    }
}
