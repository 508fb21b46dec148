/*
 * Holds the arguments of MindScreens.ClickableRow so the Compose runtime can run that call again
 * with a new Composer. invoke ignores the changed value it receives and passes the five stored
 * values, with flags built from updateChangedFlags(1).
 */
package app.mind.screens;



import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;



import y0.b_2;

public final class ClickableRowBlock implements Function2 {
    public final b_2 $composeLambda;
    public final Function0 $contentAction;
    public final CoroutineScope $coroutineScope;
    /**
     * The field holds a ScrollState, whatever its name says. It is passed to ClickableRow as the
     * fourth argument.
     */
    public final ScrollState $titleModifier;
    public final String $titleText;

    /**
     * The changed argument is accepted but not stored. Only the five content values are kept for
     * later calls.
     */
    public ClickableRowBlock(b_2 composeLambda, String titleText, CoroutineScope coroutineScope, ScrollState titleModifier, Function0 contentAction, int changed) {
        this.$composeLambda = composeLambda;
        this.$titleText = titleText;
        this.$coroutineScope = coroutineScope;
        this.$titleModifier = titleModifier;
        this.$contentAction = contentAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags come from the constant 1 and not from the changed value of the constructor or
        // of this call.
        int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MindScreens.ClickableRow(this.$composeLambda, this.$titleText, this.$coroutineScope, this.$titleModifier, this.$contentAction, composer, access$updateChangedFlags);
        return Unit.INSTANCE;
    }
}
