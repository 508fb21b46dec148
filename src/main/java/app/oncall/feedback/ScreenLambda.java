/*
 * Restarts the feedback body: when called with a Composer, it forwards its ten captured values to
 * FeedbackScreenContent.FeedbackBody in constructor order and returns Unit.INSTANCE. The flags it
 * passes are derived from the stored changedFlags.
 */
package app.oncall.feedback;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements Function2 {
    public final Modifier state;
    public final LazyListState layout;
    public final CysaRexUiState viewModel;
    /**
     * Passed through unchanged as FeedbackBody's fourth argument.
     */
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * The five callbacks keep their constructor order, and FeedbackBody receives them in the same
     * positions; reordering them here shifts each callback to another parameter.
     */
    public final Function1 slotOne;
    public final Function1 slotTwo;
    public final Function1 slotThree;
    public final Function1 slotFour;
    public final Function1 slotFive;
    /**
     * Changed flags recorded at construction; invoke reuses them instead of the incoming Integer.
     */
    public final int changedFlags;

    public ScreenLambda(Modifier modifier2, LazyListState lazyListState, CysaRexUiState cysaRexUiState, boolean bl, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int n) {
        this.state = modifier2;
        this.layout = lazyListState;
        this.viewModel = cysaRexUiState;
        this.enabled = bl;
        this.onClick = function0;
        this.slotOne = function1;
        this.slotTwo = function12;
        this.slotThree = function13;
        this.slotFour = function14;
        this.slotFive = function15;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Bit 0 is forced on before updating; for example, a stored 6 becomes 7 before
        // updateChangedFlags runs.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FeedbackScreenContent.FeedbackBody(this.state, this.layout, this.viewModel, this.enabled, this.onClick, this.slotOne, this.slotTwo, this.slotThree, this.slotFour, this.slotFive, composer, n);
        return Unit.INSTANCE;
    }
}
