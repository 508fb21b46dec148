/*
 * invoke branches on caseIndex, casts the untyped first and second fields back to the types the
 * matching constructor stored, and forwards them with the composer. Each constructor fixes
 * caseIndex, so an instance always runs the same branch.
 */
package app.practice;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import navhost.NavController;

import app.navigation18.ActivityNavigationObserver;

import app.lorralia.session.LorraLiaSessionContent;

import app.lorralia.session2.LorraLiaSessionUiState;


/**
 * Two composable bodies share this class, chosen by caseIndex. Case 0 is BelreVelNavHost and
 * any other value is LorraLiaSessionContentBody. first, second and flags change meaning between the
 * two.
 */
public final class PracticeContentLambda implements Function2 {

    public PracticeContentLambda(LorraLiaSessionUiState uiState, Function0 selectPractice,
                                 Function0 showQuitDialog, int i) {
        // This constructor always selects the LorraLiaSessionContentBody case.
        this.caseIndex = 1;
        // For case 1, first holds the session UI state, second the quit-dialog callback and flags
        // the caller's changed bits.
        this.first = uiState;
        this.callback = selectPractice;
        this.second = showQuitDialog;
        this.flags = i;
    }

    /**
     * This constructor always selects case 0. indicatorColor is kept in flags and later passed to
     * BelreVelNavHost as an ordinary argument.
     */
    public PracticeContentLambda(int indicatorColor, int borderColor,
                                 NavController lorraLiaRoute,
                                 Function0 selectPractice,
                                 ActivityNavigationObserver showQuitDialog) {
        this.caseIndex = 0;
        // For case 0, first holds the NavController and second the navigation observer; invoke
        // casts them back in that order.
        this.first = lorraLiaRoute;
        this.second = showQuitDialog;
        this.flags = indicatorColor;
        this.callback = selectPractice;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Only the values 0 and 1 are ever set by the constructors. Any value other than 0 falls
        // to the default branch.
        switch (this.caseIndex) {
            case 0 -> {
                NavController n1 = (NavController) this.first;
                ActivityNavigationObserver h = (ActivityNavigationObserver) this.second;
                Composer o3 = (Composer) o1;
                int i1 = (int) o2;
                // Only bit 0 goes into the changed argument here, because flags holds the
                // indicator colour rather than change bits.
                int j = RecomposeScopeImplKt.updateChangedFlags(0x1);
                BelreVelNavigationKt
                        .BelreVelNavHost(n1, h, flags, callback, o3, j);
                return Unit.INSTANCE;
            }
            default -> {
                LorraLiaSessionUiState uiState = (LorraLiaSessionUiState) this.first;
                Function0 exit = (Function0) this.second;
                Composer o3 = (Composer) o1;
                int i = (int) o2;
                // Here flags are genuine change bits, so they are combined with bit 0 before
                // updateChangedFlags.
                int j = RecomposeScopeImplKt.updateChangedFlags(0x1 | this.flags);
                LorraLiaSessionContent.LorraLiaSessionContentBody(uiState, callback, exit, o3, j);
                return Unit.INSTANCE;
            }
        }
    }

    public final Object first;
    public final Object second;
    public final Function0 callback;
    public final int flags;
    public final int caseIndex;
}
