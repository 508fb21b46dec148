/*
 * Holds the modifier, text and click callback of one ActionButtons.TextButton call and repeats it
 * with the composer passed to invoke.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextButtonContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    /**
     * Captured flags. invoke ORs in 1 before updateChangedFlags, so 2 becomes 3.
     */
    public final int changed;

    public TextButtonContent(Modifier modifier, String text, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Order matches the constructor, with the composer and flags appended.
        ActionButtons.TextButton(modifier, text, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
