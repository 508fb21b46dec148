/*
 * Immutable state for the reward-earned screen. The defaults mean idle, untitled, with no pages
 * and with background animation on.
 */
package app.streaks.ui

import com.talratix.guarda.domain.streaks.StreakPage

data class StreaksRewardEarnedUiState(
    val isLoading: Boolean = false,
    val screenTitle: String? = null,
    val pages: List<StreakPage> = emptyList(),
    val animateBackground: Boolean = true,
    val ptImage: String = "",
) : uistate.UiState()
