/*
 * Replays one of two composable calls with stored arguments. The choice depends on mode, which is
 * set by whichever constructor was used. invoke casts first and second back to the types that mode
 * expects, so the choice of constructor is what keeps those casts valid.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import ui.utils.UiUtilsKt;

/**
 * Two behaviours share this class, and mode decides how the untyped first and second fields are
 * cast. Mode 0 holds two Strings for LanreLin; mode 1 holds two Function0 callbacks for
 * LeaveChatSheet.
 */
public final class DualModeActionLambda implements Function2 {
    public final Object first;
    public final Object second;
    /**
     * 0 from the String constructor and 1 from the Function0 constructor. Any nonzero value takes
     * the LeaveChatSheet path.
     */
    public final int mode;
    public final Function0 onClick;
    public final boolean enabled;

    public DualModeActionLambda(int changed, String review, String titleRes, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.first = review;
        this.second = titleRes;
        this.onClick = onClick;
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // LanreLin takes the changed flags first and the composer second, unlike the other
                // calls in this package.
                LanreLinKt.LanreLin(RecomposeScopeImplKt.updateChangedFlags(1), composer, (String)this.first, (String)this.second, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // onClick goes in as the second argument, and first and second follow as the third and
        // fourth callbacks.
        UiUtilsKt.LeaveChatSheet(this.enabled, this.onClick, (Function0)this.first, (Function0)this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public DualModeActionLambda(boolean showChooseTrainerSheet, Function0 onChoose, Function0 onRetry, Function0 onClose, int changed) {
        // Here enabled holds showChooseTrainerSheet and onClick holds onChoose, so both reach
        // LeaveChatSheet in those slots.
        this.mode = 1;
        this.enabled = showChooseTrainerSheet;
        this.onClick = onChoose;
        this.first = onRetry;
        this.second = onClose;
    }
}
