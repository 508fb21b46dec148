/*
 * Holds the arguments for ExerciseScreensKt.PrimaryButtonFooter and, when invoked with a Composer,
 * calls it with them in constructor order. The Integer argument is unboxed and dropped, and a mask
 * computed from the constant 1 is passed in its place. The trailing constructor flags are not
 * kept.
 */
package game.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.session7.ExerciseConfigs;


import kotlin.jvm.functions.Function0;




public final class ScreenWrapper implements Function2 {
    public final ExerciseConfigs level;
    public final int id;
    public final boolean content;
    public final boolean secondaryFlag;
    public final Function0 animation;

    /**
     * Fields do not follow the parameter names: exerciseConfigs goes to level, id to id, and the
     * two booleans to content and secondaryFlag.
     */
    public ScreenWrapper(ExerciseConfigs exerciseConfigs, int id, boolean content, boolean secondaryFlag, Function0 animation, int flags) {
        this.level = exerciseConfigs;
        this.id = id;
        this.content = content;
        this.secondaryFlag = secondaryFlag;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseConfigs exerciseConfigs = this.level;
        int id = this.id;
        boolean content = this.content;
        boolean secondaryFlag = this.secondaryFlag;
        Function0 animation = this.animation;
        ExerciseScreensKt.PrimaryButtonFooter(exerciseConfigs, id, content, secondaryFlag, animation, composer, $dirty);
        return Unit.INSTANCE;
    }
}
