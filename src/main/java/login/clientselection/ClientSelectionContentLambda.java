/*
 * Stores the arguments of one of two composable calls and replays them when Compose invokes this
 * object with a Composer and a changed mask. The constructor that runs fixes caseIndex. Case 0
 * renders ClientSelectionList and case 1 renders StatsCard. The eight fields are shared slots
 * whose types depend on the case, so invoke casts them back per branch. Neither branch uses the
 * incoming mask beyond type-checking it.
 */
package login.clientselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;

import lazylist.LazyListState;



import app.workout3.StatsCardKt;

public final class ClientSelectionContentLambda implements Function2 {
    /**
     * 0 selects the client-selection list and 1 the stats card; only the two constructors set it,
     * and it never changes afterwards.
     */
    public final int caseIndex;
    public final Object stateA;
    public final Object stateB;
    public final Function0 callbackA;
    public final Function1 handlerD;
    public final Function0 callbackB;
    public final Object handlerA;
    public final Object handlerB;

    /**
     * The trailing int is ignored. handlerA and handlerB hold Function1 values typed as
     * Object and are cast back in invoke.
     */
    public ClientSelectionContentLambda(ClientSelectionUiState clientSelectionUiState, LazyListState lazyListState, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function1 function13, int i) {
        this.caseIndex = 0;
        this.stateA = clientSelectionUiState;
        this.stateB = lazyListState;
        this.callbackA = function0;
        this.handlerD = function1;
        this.callbackB = function02;
        this.handlerA = function12;
        this.handlerB = function13;
    }

    /**
     * Sets case 1, which invoke handles in its default branch; here stateA, stateB, handlerA and
     * handlerB hold Function0 values rather than UI state and Function1 handlers.
     */
    public ClientSelectionContentLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function0 function05, Function0 function06, int i) {
        this.caseIndex = 1;
        this.callbackA = function0;
        this.callbackB = function02;
        this.stateA = function03;
        this.stateB = function04;
        this.handlerD = function1;
        this.handlerA = function05;
        this.handlerB = function06;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ClientSelectionUiState clientSelectionUiState = (ClientSelectionUiState) this.stateA;
                LazyListState lazyListState = (LazyListState) this.stateB;
                Function1 function1 = (Function1) this.handlerA;
                Function1 function12 = (Function1) this.handlerB;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments follow the order the first constructor received them in. The mask
                // passed on is a fresh updateChangedFlags(1), setting only the lowest bit, not the
                // caller's value.
                ClientSelectionScreens.ClientSelectionList(clientSelectionUiState, lazyListState, callbackA, handlerD, callbackB, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.stateA;
                Function0 function02 = (Function0) this.stateB;
                Function0 function03 = (Function0) this.handlerA;
                Function0 function04 = (Function0) this.handlerB;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments again follow the constructor's order: callbackA, callbackB, stateA,
                // stateB, handlerD, handlerA, handlerB. Reordering the fields in either place
                // would hand StatsCard the wrong callbacks.
                StatsCardKt.StatsCard(callbackA, callbackB, function0, function02, handlerD, function03, function04, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
