/*
 * Replays one of two composables chosen by kind, using two stored objects and a boolean. Kind 0
 * treats the objects as a navigation observer and a NordaLixViewModel for RenderNavigation. Every
 * other kind treats them as confirm and dismiss callbacks for showConfirmationBottomSheet.
 */
package app.ui.lambdas;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import nordalix.NordaLixViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.ui.hilt.HiltNavigationKt;

import app.profile.edit.EditProfileSheetsKt;


import kotlin.jvm.functions.Function0;


public final class PairedLambda implements Function2 {
    public final int kind;
    public final boolean animationSpec;
    public final Object first;
    public final Object second;

    /**
     * Kind is the last parameter and the fourth int is ignored. The boolean stored as
     * animationSpec goes first to RenderNavigation but last to showConfirmationBottomSheet.
     */
    public PairedLambda(boolean bl, Object object, Object object2, int n, int n2) {
        this.kind = n2;
        this.animationSpec = bl;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // First and second must match the types the chosen branch expects, since each branch casts
        // them before use.
        switch (this.kind) {
            default: {
                Function0 onConfirm = (Function0) this.first;
                Function0 onDismiss = (Function0) this.second;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                // Callbacks pass in stored order, first as onConfirm and second as onDismiss, so
                // swapping them at construction swaps which callback runs on confirm.
                EditProfileSheetsKt.showConfirmationBottomSheet(n, composer, onConfirm, onDismiss, this.animationSpec);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.first;
        NordaLixViewModel nordaLixViewModel = (NordaLixViewModel) this.second;
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        HiltNavigationKt.RenderNavigation(this.animationSpec, activityNavigationObserver, nordaLixViewModel, composer, n);
        return Unit.INSTANCE;
    }
}
