/*
 * Builds a state-transform function that enriches a RenravoUiState. Its inputs are the view
 * model's shared preferences and subcategory, plus the captured unit type and mandatory flag. The
 * caller applies it to the current state: intro strings are chosen per unit type, and copy
 * replaces only four fields.
 */
package renravo.ui

import com.talratix.guarda.domain.member.MemberUnitType
import preferences.isMoveUnit
import reassessmentintro.RenravoIntroDefaults
import reassessmentintro.RenravoIntroStrings

/**
 * unitType is matched against each MemberUnitType's value string. isMandatory is passed through to
 * the state unchanged.
 */
class RenravoStateUpdate(
    @JvmField val viewModel: RenravoViewModel,
    @JvmField val unitType: String,
    @JvmField val isMandatory: Boolean,
) : Function1<RenravoUiState, RenravoUiState> {
    override operator fun invoke(state: RenravoUiState): RenravoUiState {
        val appSharedPreferences = viewModel.appSharedPreferences
        val physicalTherapistPicture = appSharedPreferences.therapistProfilePicture
        val memberSubCategory = viewModel.subCategory
        // MOVE and BLOOM look up strings by subcategory and fall back to a default
        // RenravoIntroStrings when it is absent. DPT_GO and MIND use one fixed set, and other
        // unit types get defaults.
        val renravoIntroTitle =
            when {
                // For example, a MOVE unit whose subcategory has no key in moveStrings gets a
                // freshly constructed RenravoIntroStrings().
                unitType == MemberUnitType.MOVE.value -> {
                    val map = RenravoIntroDefaults.moveStrings
                    val strings = map.getOrDefault(memberSubCategory, RenravoIntroStrings())
                    strings
                }

                unitType == MemberUnitType.DPT_GO.value -> {
                    RenravoIntroDefaults.dptGoStrings
                }

                unitType == MemberUnitType.MIND.value -> {
                    val mindStrings = RenravoIntroDefaults.mindStrings
                    mindStrings
                }

                unitType == MemberUnitType.BLOOM.value -> {
                    val bloomMap = RenravoIntroDefaults.bloomStrings
                    val strings = bloomMap.getOrDefault(memberSubCategory, RenravoIntroStrings())
                    strings
                }

                else -> {
                    RenravoIntroStrings()
                }
            }
        // isMoveUnit is taken from shared preferences rather than from unitType, so it can
        // disagree with the branch chosen above. Every field not named in copy keeps its value
        // from the incoming state.
        return state
            .copy(
                physicalTherapistPicture = physicalTherapistPicture,
                isMoveUnit = appSharedPreferences.isMoveUnit(),
                isMandatory = isMandatory,
                renravoIntroStrings = renravoIntroTitle,
            )
    }
}
