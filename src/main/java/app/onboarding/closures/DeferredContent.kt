/*
 * Dispatches on a kind code either to render one of several composable screens or to compute
 * vertical grid slots. For rendering kinds the two invoke arguments are a Composer and its
 * changed-flags Int, which renderContent hands to the chosen content lambda; for kind 5 they are a
 * Density and Constraints. payload and extra hold each branch's inputs and are cast to the types
 * that branch expects, so a mismatched or null value makes the cast throw. Rendering branches
 * return Unit and kind 5 returns a LazyGridSlots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.closures

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.game.ui.NavHostContent
import app.home.cards.LanreLin
import app.home.viewmodel.HomeViewModel
import app.hub.HubUiState
import app.hub.programs.triageCardButton
import app.inappmessage.Buttons
import app.inappmessage.InAppMessageAction
import app.journey.ui.PhaseHeader
import app.navigation18.ActivityNavigationObserver
import app.navigation.AppNavigator
import app.player2.PlayerScreen
import app.player4.VideoPlayerState
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import dashboard.home.datafactory.HomeDataUiState

class DeferredContent(
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds a kind 1 instance for PhaseHeader: the title goes into payload and the phase into
     * extra, matching that branch's casts; the Int argument is not stored.
     */
    constructor(phase: DraraRoPhase, title: String, ignored: Int) :
            this(1, title, phase)

    /**
     * Reorders arguments so any kind can be built with payload first; the second Int is discarded.
     */
    constructor(payload: Any?, ignored: Int, kind: Int, extra: Any?) :
            this(kind, payload, extra)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 5 falls through to the triage button branch, so its payload must
        // then be a HubUiState.
        when (kind) {
            // Video player inside a padded box.
            0 -> {
                val title = payload as String
                val videoState = extra as VideoPlayerState
                renderContent(p1, p2 as Int) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(Dimens.sizeSixteen)
                    ) {
                        // remember keeps one no-op click handler across recompositions, so
                        // PlayerScreen receives the same lambda instance each time.
                        val onClick = remember { {} }
                        PlayerScreen(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(ThemeLocals.shapes.current.radiusM),
                            title = title,
                            playerState = videoState,
                            controlsPadding = Dimens.sizeSixteen,
                            isPlaying = true,
                            onClick = onClick,
                            layoutResId = 2131558537,
                            playerViewId = 2131362497,
                        )
                    }
                }
                return Unit
            }

            1 -> {
                val phase = extra as DraraRoPhase
                val title = payload as String
                renderContent(p1, p2 as Int) {
                    PhaseHeader(phase, title)
                }
                return Unit
            }

            // Review journey card; missing unit or title fall back to empty text.
            2 -> {
                val state = payload as HomeDataUiState
                val vm = extra as HomeViewModel
                renderContent(p1, p2 as Int) {
                    val isLoading = state.isLoading
                    val review = state.reviewJourney
                    val unit = review?.unit.orEmpty()
                    val title = review?.title.orEmpty()
                    // Keyed on vm, the bound reference is recreated only when the view model
                    // instance changes, giving LanreLin a stable callback.
                    val onClick = remember(vm) { vm::onReviewJourneyClick }
                    LanreLin(
                        unit = unit,
                        title = title,
                        onClick = onClick,
                        isLoading = isLoading,
                    )
                }
                return Unit
            }

            // The list cast is unchecked, so only the List type is verified here; an element of
            // another type fails later, when it is read.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val buttons = payload as List<InAppMessageAction>
                @Suppress("UNCHECKED_CAST")
                val setAcknowledged = extra as ((Boolean) -> Unit)
                renderContent(p1, p2 as Int) {
                    Buttons(buttons = buttons, setAcknowledgedState = setAcknowledged)
                }
                return Unit
            }

            4 -> {
                val navigator = payload as AppNavigator
                val observer = extra as ActivityNavigationObserver
                renderContent(p1, p2 as Int) {
                    NavHostContent(navigator, observer)
                }
                return Unit
            }

            // Column widths and positions of a vertical grid for the given constraints.
            5 -> {
                val fallback = payload as GridCells
                val helper = extra as Arrangement.Horizontal
                val enterSize = p1 as Density
                val enterZ = p2 as Constraints
                // An unbounded max width leaves no finite size to split among columns, so require
                // throws IllegalArgumentException with this message.
                require(enterZ.maxWidth != Constraints.Infinity) {
                    "LazyVerticalGrid's width should be bound by parent."
                }
                val outerWidth = enterZ.maxWidth
                // Despite its name, this value is the arrangement's gap converted from Dp to whole
                // pixels with the given density.
                val density = with(enterSize) { helper.spacing.roundToPx() }
                // For example, GridCells.Fixed(3) with width 310 and a 5-pixel gap splits the 300
                // pixels left after two gaps into three 100-pixel columns.
                val sizes = with(fallback) {
                    enterSize.calculateCrossAxisCellSizes(outerWidth, density)
                }.toIntArray()
                val positions = IntArray(sizes.size)
                // arrange fills positions with each column's start offset, left to right because
                // the direction is fixed to Ltr; with the widths above and Arrangement.spacedBy(5)
                // this gives 0, 105 and 210.
                with(helper) {
                    enterSize.arrange(outerWidth, sizes, LayoutDirection.Ltr, positions)
                }
                return LazyGridSlots(sizes, positions)
            }

            else -> {
                val state = payload as HubUiState
                @Suppress("UNCHECKED_CAST")
                val onTriageClick = extra as (() -> Unit)
                renderContent(p1, p2 as Int) {
                    triageCardButton(isLoading = state.isTriageHelperLoading, onClick = onTriageClick)
                }
                return Unit
            }
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, so the content runs on the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun renderContent(composer: Any?, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed)
    }
}
