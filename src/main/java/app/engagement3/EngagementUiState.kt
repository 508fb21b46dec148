/*
 * Parcelable screen state for the engagement screen, with an optional week status, a badge list
 * and optional streaks info, all empty by default.
 */
package app.engagement3

import android.os.Parcelable
import domain.badges.LastBadgeAchieved
import com.talratix.guarda.domain.streaks.StreaksInfo
import kotlinx.parcelize.Parcelize
import engagement2.WeekStatus
import uistate.UiState

@Parcelize
data class EngagementUiState(
    val weekStatus: WeekStatus? = null,
    val badges: List<LastBadgeAchieved> = emptyList(),
    val streaksInfo: StreaksInfo? = null,
) : UiState(), Parcelable
