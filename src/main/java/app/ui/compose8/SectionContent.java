/*
 * Restart lambda that calls ToggleContext.SectionSelectCard again with the captured modifier,
 * enabled and selected flags and content slot.
 */
package app.ui.compose8;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;





public final class SectionContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 content;

    public SectionContent(Modifier modifier, boolean z, boolean z2, Function1 function1, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedInt) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedInt).intValue();
        // The flags come from the constant 1; the incoming changed argument is read but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ToggleContext.SectionSelectCard(modifier, enabled, selected, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
