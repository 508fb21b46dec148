/*
 * Recomposition callback that redraws either an activity screen for a view model or a player menu
 * for a modifier and item list, chosen by kind. Both arguments are stored untyped and cast back in
 * invoke, so first and second must match the kind given to the constructor.
 */
package app.ui.base;

import academy.fullscreen.PlayerTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation12.BaseStateViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class PairedContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final int changedBits;
    public final Object second;

    public PairedContentLambda(Object first, int changedBits, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Kind 0 selects the screen; every other value falls through to the player menu.
        switch (this.kind) {
            case 0:
                BaseComposeActivity baseComposeActivity = (BaseComposeActivity) this.first;
                BaseStateViewModel baseStateViewModel = (BaseStateViewModel) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                int i = BaseComposeActivity.NO_TRANSITION;
                // OR-ing 1 into the stored changed bits before updateChangedFlags marks this call
                // as forced, so the screen is not skipped.
                baseComposeActivity.RenderScreen(baseStateViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = (Modifier) this.first;
                List list = (List) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).getClass();
                // Same forced flag handling as the screen branch, with the modifier and list
                // passed in that order.
                PlayerTopBarKt.PlayerMenu(modifier2, list, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
