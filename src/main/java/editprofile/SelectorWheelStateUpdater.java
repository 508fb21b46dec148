/*
 * Same pattern as BottomSheetStateUpdater, but for selector-wheel sheets. Ordinal 0 rebuilds the
 * height sheet state and ordinal 1 the weight sheet state with the stored flag, each returning a
 * new PersonalInfoUi copy. Any other ordinal throws IllegalBranchException.
 */
package editprofile;

import app.selectorwheel.SelectorWheelBottomSheetState;

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds;

import kotlin.jvm.functions.Function0;

import profile.ui.state.PersonalInfoUi;

import results.IllegalBranchException;

public final class SelectorWheelStateUpdater implements Function0 {
    public final SelectorWheelBottomSheetIds close;
    /**
     * Must be non-null for ordinals 0 and 1, since each of those branches reads one of its fields.
     */
    public final PersonalInfoUi open;
    public final boolean visible;

    public SelectorWheelStateUpdater(SelectorWheelBottomSheetIds selectorWheelBottomSheetIds, PersonalInfoUi personalInfoUi, boolean z) {
        this.close = selectorWheelBottomSheetIds;
        this.open = personalInfoUi;
        this.visible = z;
    }

    @Override
    public final Object invoke() {
        PersonalInfoUi updatedInfo;
        // Relies on the declaration order of SelectorWheelBottomSheetIds.
        int ordinal = this.close.ordinal();
        PersonalInfoUi personalInfoUi = this.open;
        boolean z = this.visible;
        switch (ordinal) {
            case 0:
                SelectorWheelBottomSheetState selectorWheelBottomSheetState2 = personalInfoUi.heightBottomSheetState;
                // Only the flag is supplied to the wheel state copy; the null slots are
                // placeholders that copy$default replaces with the existing values.
                updatedInfo = PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, SelectorWheelBottomSheetState.copy$default(selectorWheelBottomSheetState2, z, null, null, null, 61), null, 201326591);
                break;
            case 1:
                SelectorWheelBottomSheetState selectorWheelBottomSheetState3 = personalInfoUi.weightBottomSheetState;
                updatedInfo = PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, SelectorWheelBottomSheetState.copy$default(selectorWheelBottomSheetState3, z, null, null, null, 61), 134217727);
                break;
            default:
                throw new IllegalBranchException(0);
        }
        return updatedInfo;
    }
}
