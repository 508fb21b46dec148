/*
 * Holds a modifier, a lambda, a text and a flag so the Compose runtime can call
 * MindScreens.ExpandableText again with a new Composer. Each invoke passes them in the same order
 * they were captured.
 */
package app.mind.screens;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import y0.b_2;

public final class ExpandableTextBlock implements Function2 {
    public final boolean $canArchive;
    public final b_2 $composeLambda;
    public final Modifier $modifier;
    public final String $text;

    /**
     * The changed value is not stored, so later calls build their flags from 1 alone.
     */
    public ExpandableTextBlock(Modifier modifier, b_2 composeLambda, String text, boolean canArchive, int changed) {
        this.$modifier = modifier;
        this.$composeLambda = composeLambda;
        this.$text = text;
        this.$canArchive = canArchive;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The incoming changed value is read and dropped before this line.
        int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MindScreens.ExpandableText(this.$modifier, this.$composeLambda, this.$text, this.$canArchive, composer, access$updateChangedFlags);
        return Unit.INSTANCE;
    }
}
