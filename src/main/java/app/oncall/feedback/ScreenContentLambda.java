/*
 * Draws one of four screens from a single captured payload when called with a Composer and an
 * Integer, chosen by kind. Kind 0 draws the feedback activity's content, kind 1 a program status
 * card from home data, kind 2 the low-touch activities content, and any other kind the wearable
 * pairing screen. Only kind 1 reads the incoming flags and may skip its work. The other kinds only
 * cast the flags and pass updateChangedFlags(1).
 */
package app.oncall.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.cards.ProgramStatusKt;

import com.talratix.guarda.dashboard.oncall.ui.feedback.CysaRexActivity;
import com.talratix.guarda.move.unplanned.activity.ui.LowTouchActivitiesActivity;

import dashboard.home.datafactory.HomeDataUiState;

import app.navigation13.WearablePairingActions;
import app.navigation13.WearablePairingScreen;

import sections.ProgramStatus;

public final class ScreenContentLambda implements Function2 {
    /**
     * Chooses the branch: 0, 1 and 2 have their own cases, and any other value draws the pairing
     * screen.
     */
    public final int kind;
    public final Object payload;

    /**
     * Kind comes from the second int; the payload must match that kind's type.
     */
    public ScreenContentLambda(int n, int n2, Object object) {
        this.kind = n2;
        this.payload = object;
    }

    /**
     * Fixes kind 1, so the payload is always home data for the program status card.
     */
    public ScreenContentLambda(HomeDataUiState homeDataUiState) {
        this.kind = 1;
        this.payload = homeDataUiState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                // Any kind other than 0, 1 or 2 ends here and needs WearablePairingActions.
                WearablePairingActions actions = (WearablePairingActions) this.payload;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                WearablePairingScreen.PairingScreen(actions, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                LowTouchActivitiesActivity activity = (LowTouchActivitiesActivity) this.payload;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int flags = LowTouchActivitiesActivity.stableFlags;
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.payload;
                Composer composer = (Composer) object;
                int n = (Integer) object2;
                // Only the low two bits of n are tested. When the check fails, composer.skipToGroupEnd() is
                // called and no card is drawn.
                if (!composer.shouldExecute((n & 3) != 2, n & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String userName = homeDataUiState.userName;
                // A null user name becomes the empty string, so the card always gets a non-null
                // name.
                String name = userName == null ? "" : userName;
                ProgramStatus programStatus = homeDataUiState.programStatus;
                // When programStatus is null the card gets no therapist image; isLoading comes
                // straight from the home data.
                ProgramStatusKt.ProgramStatusCard(name, programStatus != null ? programStatus.physicalTherapistImage : null, 0L, 0L, homeDataUiState.isLoading, 2131962325, 2131962324, 0, composer, 0, 140);
                return Unit.INSTANCE;
            }
            case 0: {
                CysaRexActivity activity = (CysaRexActivity) this.payload;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int flags = CysaRexActivity.stableFlags;
                // The activity draws its own content, so the payload must be a CysaRexActivity.
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
