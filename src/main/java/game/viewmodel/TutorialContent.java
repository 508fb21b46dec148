/*
 * Holds a navigation observer, an exercise code, a tutorial type and a finish callback. When
 * invoked with a Composer, it passes them to NorvoNiaScreenKt.NorvoNiaScreen along with a mask
 * computed from the constant 1. The Integer argument from the caller is unboxed and dropped.
 */
package game.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;

import com.talratix.guarda.domain.exercises.ExerciseCode;
import com.talratix.guarda.game.ui.tutorials.provider.NorvoNiaType;


import kotlin.jvm.functions.Function0;




/**
 * Renders NorvoNiaScreen with the captured values.
 */
public final class TutorialContent implements Function2 {
    public final ActivityNavigationObserver mAnalyticsParametersProvider;
    public final NorvoNiaType mapping;
    public final ExerciseCode onBackPressedDispatcher;
    public final Function0 breakpoint;

    /**
     * The exercise code comes before the type here and is stored in onBackPressedDispatcher, while
     * the type goes to mapping. The flags argument is discarded.
     */
    public TutorialContent(ActivityNavigationObserver activityNavigationObserver, ExerciseCode exerciseCode, NorvoNiaType norvoNiaType, Function0 onFinish, int flags) {
        this.mAnalyticsParametersProvider = activityNavigationObserver;
        this.onBackPressedDispatcher = exerciseCode;
        this.mapping = norvoNiaType;
        this.breakpoint = onFinish;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        ActivityNavigationObserver activityNavigationObserver = this.mAnalyticsParametersProvider;
        ExerciseCode exerciseCode = this.onBackPressedDispatcher;
        NorvoNiaType norvoNiaType = this.mapping;
        Function0 onFinish = this.breakpoint;
        // Arguments are passed as observer, code, type, callback, the same order as the
        // constructor.
        NorvoNiaScreenKt.NorvoNiaScreen(activityNavigationObserver, exerciseCode, norvoNiaType, onFinish, composer, $dirty);
        return Unit.INSTANCE;
    }
}
