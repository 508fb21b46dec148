/*
 * Function2 with two unrelated bodies, selected by a mode that depends on which constructor is
 * used. Mode 0 draws the photo selection bottom sheet with the stored ids, position, state,
 * payload function and dismiss callback. Mode 1 draws a HomeOnCallCard from a HubUiState between
 * two spacers sized with Dimens.sizeSixteen, and it honours the composer's skip check. The shared
 * fields sheetIds, sheetState and sheetPayload hold different types in each mode, so each branch
 * casts them back.
 */
package app.profile.edit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.hub.HubUiState;

import app.signup.ScreenHelpersKt;

import app.animation2.HomeOnCallCardKt;

import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds;

import editprofile.BottomSheetState;

import kotlin.jvm.functions.Function0;


import app.ui.dimens11.Dimens;

public final class BottomSheetContent implements Function2 {

    /**
     * Set to 0 or 1 by the constructor. invoke treats every value except 0 as mode 1.
     */
    public final int mode;
    public final Object sheetIds;
    public final Object sheetState;
    public final Object sheetPayload;
    public final int position;
    public final Function0 onDismiss;

    /**
     * Mode 1 layout: sheetIds holds the HubUiState, sheetState holds the Modifier, and
     * sheetPayload holds an Integer.
     */
    public BottomSheetContent(
            HubUiState sheetIds,
            Modifier sheetState,
            Integer sheetPayload,
            int position,
            Function0 onDismiss) {
        this.mode = 1;
        this.sheetIds = sheetIds;
        this.sheetState = sheetState;
        this.sheetPayload = sheetPayload;
        this.position = position;
        this.onDismiss = onDismiss;
    }

    /**
     * Mode 0 layout: sheetIds holds the ids and sheetPayload holds a Function2. The synthetic
     * argument is not stored.
     */
    public BottomSheetContent(
            BottomSheetIds sheetIds,
            int position,
            BottomSheetState sheetState,
            Function2 sheetPayload,
            Function0 onDismiss,
            int synthetic) {
        this.mode = 0;
        this.sheetIds = sheetIds;
        this.position = position;
        this.sheetState = sheetState;
        this.sheetPayload = sheetPayload;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                BottomSheetIds ids = (BottomSheetIds) sheetIds;
                BottomSheetState bottomSheetState = (BottomSheetState) sheetState;
                Function2 payload = (Function2) sheetPayload;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Flags are built from 7 instead of the incoming value, which is only checked to
                // be an Integer.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
                EditProfileSheetsKt.PhotoSelectionBottomSheetContent(
                        ids,
                        position,
                        bottomSheetState,
                        payload,
                        onDismiss,
                        composer,
                        $changed);
                return Unit.INSTANCE;
            }
            default: {
                HubUiState hubUiState = (HubUiState) sheetIds;
                Modifier modifier = (Modifier) sheetState;
                Integer payload = (Integer) sheetPayload;
                Composer $composer = (Composer) p1;
                int intValue = (Integer) p2;
                // When (flags & 3) is 2, for example flags 6, the composer may skip the card and
                // both spacers together.
                if ($composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    float sizeSixteen = Dimens.sizeSixteen;
                    Modifier.a_2 companion = Modifier.Companion;
                    ScreenHelpersKt.Spacer($composer, t0.E0_2.f(companion, sizeSixteen));
                    boolean onCallAvailable = hubUiState.onCallAvailable;
                    int numberOfUnreadMessages = hubUiState.numberOfUnreadMessages;
                    boolean hasDeskTicketOpen = hubUiState.hasDeskTicketOpen;
                    boolean isLoadingTicket = hubUiState.isLoadingTicket;
                    String openTicketStartDate = hubUiState.openTicketStartDate;
                    // A null start date is sent as the empty string. The three literal zeros and
                    // flags 0 are fixed, while position, payload and onDismiss pass through.
                    HomeOnCallCardKt.HomeOnCallCard(
                            modifier,
                            onCallAvailable,
                            hasDeskTicketOpen,
                            numberOfUnreadMessages,
                            0,
                            0,
                            payload,
                            0,
                            openTicketStartDate == null ? "" : openTicketStartDate,
                            position,
                            isLoadingTicket,
                            onDismiss,
                            $composer,
                            0);
                    // The spacer call is repeated after the card with the same arguments, so the
                    // gaps above and below match.
                    ScreenHelpersKt.Spacer($composer, t0.E0_2.f(companion, sizeSixteen));
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
