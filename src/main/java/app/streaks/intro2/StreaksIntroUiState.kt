/*
 * Intro screen state: the member's unit, the route's activation and the countdown digits, each
 * starting empty or at its default.
 */
package app.streaks.intro2

import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import countdown.CountdownState
import uistate.UiState

data class StreaksIntroUiState(
    val unit: MemberUnitType? = null,
    val streaksActivation: StreaksActivation? = null,
    val countdownState: CountdownState  = CountdownState()
) : UiState()
