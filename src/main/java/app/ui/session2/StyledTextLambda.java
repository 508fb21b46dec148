/*
 * Restart block that runs ItemComponents.LabeledText inside a captured BoxScope with a text and a
 * content description. On each invoke it builds the flags from the captured flags with their
 * lowest bit set, passed through updateChangedFlags.
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.BoxScope;



public final class StyledTextLambda implements Function2 {
    public final String contentDescription;
    public final int flags;
    public final String text;
    /**
     * Despite its name, this holds the BoxScope that LabeledText is called on.
     */
    public final BoxScope textStyle;

    public StyledTextLambda(BoxScope boxScope, String text, String contentDescription, int flags) {
        this.textStyle = boxScope;
        this.text = text;
        this.contentDescription = contentDescription;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only the captured flags matter here, and the integer passed to invoke is ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ItemComponents.LabeledText(this.textStyle, this.text, this.contentDescription, (Composer) composerArg, i);
        return Unit.INSTANCE;
    }
}
