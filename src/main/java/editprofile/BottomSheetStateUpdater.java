/*
 * Produces a new PersonalInfoUi in which one bottom sheet's state is rebuilt with the stored flag,
 * the sheet being chosen by the ordinal of the stored id. Ordinals 0 to 3 map to the race,
 * pronoun, education level and employment status sheets. Any other ordinal throws
 * IllegalBranchException. The result is built with copy$default rather than by changing the stored
 * object, so repeated calls start from the same snapshot.
 */
package editprofile;

import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds;

import kotlin.jvm.functions.Function0;

import profile.ui.state.PersonalInfoUi;

import results.IllegalBranchException;

public final class BottomSheetStateUpdater implements Function0 {
    /**
     * Sheet id whose ordinal selects the branch in invoke.
     */
    public final BottomSheetIds close;
    /**
     * Snapshot that the copy starts from; it must be non-null for ordinals 0 to 3, since each of
     * those branches reads one of its fields.
     */
    public final PersonalInfoUi open;
    /**
     * Flag handed as the first value to the chosen sheet state's copy$default.
     */
    public final boolean visible;

    public BottomSheetStateUpdater(BottomSheetIds bottomSheetIds, PersonalInfoUi personalInfoUi, boolean z) {
        this.close = bottomSheetIds;
        this.open = personalInfoUi;
        this.visible = z;
    }

    @Override
    public final Object invoke() {
        PersonalInfoUi updatedInfo;
        // Depends on the declaration order of BottomSheetIds, so reordering its constants changes
        // which sheet gets updated.
        int ordinal = this.close.ordinal();
        PersonalInfoUi personalInfoUi = this.open;
        boolean z = this.visible;
        switch (ordinal) {
            case 0:
                BottomSheetState bottomSheetState2 = personalInfoUi.raceBottomSheetState;
                // Only the race sheet slot receives a new value. The nulls and falses elsewhere
                // are placeholders that copy$default replaces with the existing values under the
                // mask.
                updatedInfo = PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, null, null, null, false, BottomSheetState.copy$default(bottomSheetState2, z, null, 13), null, null, null, null, null, null, false, null, null, 268402687);
                break;
            case 1:
                BottomSheetState bottomSheetState3 = personalInfoUi.pronounBottomSheetState;
                updatedInfo = PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, null, null, null, false, null, BottomSheetState.copy$default(bottomSheetState3, z, null, 13), null, null, null, null, null, false, null, null, 268369919);
                break;
            case 2:
                BottomSheetState bottomSheetState4 = personalInfoUi.educationLevelBottomSheetState;
                updatedInfo = PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, null, null, null, false, null, null, BottomSheetState.copy$default(bottomSheetState4, z, null, 13), null, null, null, null, false, null, null, 268304383);
                break;
            case 3:
                BottomSheetState bottomSheetState5 = personalInfoUi.employmentStatusBottomSheetState;
                updatedInfo = PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, null, null, null, false, null, null, null, BottomSheetState.copy$default(bottomSheetState5, z, null, 13), null, null, null, false, null, null, 268173311);
                break;
            default:
                // Reached for any ordinal above 3, for example an id declared after the employment
                // status one.
                throw new IllegalBranchException(0);
        }
        return updatedInfo;
    }
}
