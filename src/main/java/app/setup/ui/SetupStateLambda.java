/*
 * Holds a Modifier, a SetupState and next and skip callbacks so that SetupScreen can be composed
 * later through the Function2 shape (Composer, Integer).
 */
package app.setup.ui;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState;

import kotlin.jvm.functions.Function0;


public final class SetupStateLambda implements Function2 {
    public final Modifier scope;
    public final SetupState setupState;
    public final Function0 onNext;
    public final Function0 onSkip;

    public SetupStateLambda(Modifier scope, SetupState setupState, Function0 onNext, Function0 onSkip, int arrayLen) {
        this.scope = scope;
        this.setupState = setupState;
        this.onNext = onNext;
        this.onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        SetupScreenKt.SetupScreen(this.scope, this.setupState, this.onNext, this.onSkip, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
