package app.profile.edit;

import SJ.F_2;

import app.hub.HubUiState;

import app.signup.ScreenHelpersKt;

import app.animation2.HomeOnCallCardKt;

import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds;

import editprofile.BottomSheetState;

import kotlin.jvm.functions.Function0;

import t0.E0_2;

import app.ui.dimens11.Dimens;

/**
 * Mode 0 shows the photo selection sheet content. Mode 1 shows the on-call card between two
 * spacers. Fields are typed Object and cast per mode.
 */
public final class BottomSheetContent implements iK.o {

    public final int mode;
    public final Object sheetIds;
    public final Object sheetState;
    public final Object sheetPayload;
    public final int position;
    public final Function0 onDismiss;

    /**
     * Selects mode 1. sheetIds holds the hub state, sheetState the modifier and sheetPayload an
     * Integer.
     */
    public BottomSheetContent(
            HubUiState sheetIds,
            h1.k_2 sheetState,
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
     * Selects mode 0; the last argument is ignored.
     */
    public BottomSheetContent(
            BottomSheetIds sheetIds,
            int position,
            BottomSheetState sheetState,
            iK.o sheetPayload,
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
                iK.o payload = (iK.o) sheetPayload;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                // The incoming flags are only type-checked; a fixed value is passed on.
                int $changed = Bp.h_2.j(7);
                EditProfileSheetsKt.PhotoSelectionBottomSheetContent(
                        ids,
                        position,
                        bottomSheetState,
                        payload,
                        onDismiss,
                        composer,
                        $changed);
                return F_2.a;
            }
            // Every mode other than 0 lands here, so the fields must hold the mode 1 types or the
            // casts throw ClassCastException.
            default: {
                HubUiState hubUiState = (HubUiState) sheetIds;
                h1.k_2 modifier = (h1.k_2) sheetState;
                Integer payload = (Integer) sheetPayload;
                S0.o $composer = (S0.o) p1;
                int intValue = (Integer) p2;
                // When r returns false, neither spacers nor card are drawn and H is called.
                if ($composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The same Dimens.sizeSixteen spacer goes above and below the card.
                    float sizeSixteen = Dimens.sizeSixteen;
                    h1.k_2.a_2 companion = h1.k_2.a_2.a;
                    ScreenHelpersKt.Spacer($composer, E0_2.f(companion, sizeSixteen));
                    boolean onCallAvailable = hubUiState.onCallAvailable;
                    int numberOfUnreadMessages = hubUiState.numberOfUnreadMessages;
                    boolean hasDeskTicketOpen = hubUiState.hasDeskTicketOpen;
                    boolean isLoadingTicket = hubUiState.isLoadingTicket;
                    String openTicketStartDate = hubUiState.openTicketStartDate;
                    // A null openTicketStartDate is passed as an empty string, and the card always
                    // receives a non-null date text.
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
                    ScreenHelpersKt.Spacer($composer, E0_2.f(companion, sizeSixteen));
                } else {
                    $composer.H();
                }
                return F_2.a;
            }
        }
    }
}
