/*
 * The stored flags, OR-ed with 1, decide the changed bits handed on. The Integer that invoke
 * receives is only cast.
 */
package app.lorralia.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lorralia.session2.LorraLiaSessionUiState;


import function.Function1;

import kotlin.jvm.functions.Function0;




/**
 * Deferred call to LorraLiaSessionScreen that holds every callback it needs. The fields are final, so
 * each invocation passes the same captured instances.
 */
public final class ScreenStateLambda implements Function2 {
    public final Modifier modifier;
    public final LorraLiaSessionUiState viewModel;
    public final Function0 onBackClick;
    public final Function0 onStartClick;
    public final Function0 onGoToEquipmentSetup;
    public final Function0 onRestartClick;
    public final Function0 onExitClick;
    /**
     * Function1 rather than Function0, unlike the click handlers around it.
     */
    public final Function1 titleRes;
    public final Function1 bodyRes;
    public final Function0 onContinueClick;
    /**
     * Never passed raw: invoke always ORs it with 1 before updateChangedFlags.
     */
    private final int flags;

    public ScreenStateLambda(Modifier modifier, LorraLiaSessionUiState viewModel, Function0 onBackClick, Function0 onStartClick, Function0 onGoToEquipmentSetup, Function0 onRestartClick, Function0 onExitClick, Function1 titleRes, Function1 bodyRes, Function0 onContinueClick, int flags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onBackClick = onBackClick;
        this.onStartClick = onStartClick;
        this.onGoToEquipmentSetup = onGoToEquipmentSetup;
        this.onRestartClick = onRestartClick;
        this.onExitClick = onExitClick;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.onContinueClick = onContinueClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order must match LorraLiaSessionScreen's parameters exactly. Many of the
        // callback fields share a type, so a swap would still compile but would wire a callback to
        // the wrong action.
        LorraLiaSessionContent.LorraLiaSessionScreen(this.modifier, this.viewModel, this.onBackClick, this.onStartClick, this.onGoToEquipmentSetup, this.onRestartClick, this.onExitClick, this.titleRes, this.bodyRes, this.onContinueClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
