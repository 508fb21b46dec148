/*
 * Holds program-details screen state: request flags, goal, therapist image URL, member name and
 * unit flag.
 */
package programdetails.ui

import uistate.UiState
import goal.ProgramGoal

data class ProgramDetailsUiState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val programGoal: ProgramGoal? = null,
    val physicalTherapistImageUrl: String? = null,
    val memberName: String? = null,
    val isDptGoUnit: Boolean = false,
) : UiState()
