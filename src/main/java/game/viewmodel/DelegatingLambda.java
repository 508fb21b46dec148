/*
 * Composable call holder with two variants, chosen by which constructor built it. Variant 0 calls
 * ExerciseAnimation with an Integer soundId, a size and a callback. Variant 1 shows the
 * skip-practice dialog with two callbacks. The soundId field is typed Object so it can hold either
 * the Integer or the dismiss callback, and variant decides which cast invoke applies.
 */
package game.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.compose12.SkipPracticeDialogKt;


import kotlin.jvm.functions.Function0;




public final class DelegatingLambda implements Function2 {
    public final int variant;
    public final Object soundId;
    public final int size;
    public final Function0 selected;

    public DelegatingLambda(Integer soundId, int size, Function0 selected, int flags) {
        this.variant = 0;
        this.soundId = soundId;
        this.size = size;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The cast of soundId is only valid because each constructor sets variant together with
        // the matching kind of value.
        switch (this.variant) {
            case 0: {
                Integer soundId = (Integer) this.soundId;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(385);
                ExerciseScreensKt.ExerciseAnimation(soundId, this.size, this.selected, composer, $dirty);
                return Unit.INSTANCE;
            }
            default: {
                Function0 onDismiss = (Function0) this.soundId;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // In the dialog variant, size carries the caller's changed flags, and OR-ing with
                // 1 sets the low bit before they are passed on.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.size | 1);
                SkipPracticeDialogKt.showSkipPracticeDialog(this.selected, onDismiss, composer, $dirty);
                return Unit.INSTANCE;
            }
        }
    }

    public DelegatingLambda(Function0 selected, Function0 onDismiss, int size) {
        this.variant = 1;
        this.selected = selected;
        this.soundId = onDismiss;
        this.size = size;
    }
}
