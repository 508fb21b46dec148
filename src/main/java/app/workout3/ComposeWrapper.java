/*
 * Replays one of two composables on invoke, chosen by classId. Id 0 casts first and second to a
 * ModalComponentState and a Function0 for tutorialModal; any other id casts them to a Modifier and
 * a String for ChatText. Both paths build their mask as updateChangedFlags(changed | 1) from the
 * stored changed value.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.pages.ChatComponentsKt;
import kotlin.jvm.functions.Function0;
import modal.ModalComponentState;

/**
 * classId 0 shows the tutorial modal. Any other value shows chat text and needs first to be an
 * Modifier and second a String.
 */
public final class ComposeWrapper implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameter order is first, changed, classId, second, which differs from the field order.
     * The two ints sit side by side, so swapping changed and classId compiles but picks the wrong
     * branch or mask.
     */
    public ComposeWrapper(Object first, int changed, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ModalComponentState modalComponentState = (ModalComponentState) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WorkoutComposables.tutorialModal(modalComponentState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Modifier modifier = (Modifier) this.first;
                String str = (String) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // ChatText takes the flags and composer before the modifier and the text.
                ChatComponentsKt.ChatText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer2, modifier, str);
                break;
        }
        return Unit.INSTANCE;
    }
}
