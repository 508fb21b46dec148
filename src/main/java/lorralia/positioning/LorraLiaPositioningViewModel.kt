/*
 * Backs the positioning instructions screen. It reads from the navigation route whether tutorials
 * exist and exposes a UI state listing three fixed instruction items, each pairing an image with a
 * text resource.
 */
package lorralia.positioning

import com.talratix.guarda.R
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.featureflags.RemoteFeatureToggle
import app.navigation17.LorraLiaPositioningInstructionsScreen
import app.storage.bloom.BloomPreferences
import ui.positioning.PositioningInstructionItem

class LorraLiaPositioningViewModel(
    private val bloomPreferences: BloomPreferences,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<LorraLiaPositioningInstructionsUiState>() {

    /**
     * Read once, when the view model is built, from the route arguments the screen was opened
     * with.
     */
    val showCheckBox = savedStateHandle
        .toRoute(LorraLiaPositioningInstructionsScreen::class)
        .hasTutorials

    /**
     * This is a getter, so every read builds a fresh state object with isCheckBoxChecked false.
     * Nothing set on a returned copy persists.
     */
    override val uiState get() = LorraLiaPositioningInstructionsUiState(
            positionInstructionItems = listOf(
                PositioningInstructionItem(
                    R.drawable.ic_no_pod_fronttorso,
                    2131952198
                ), PositioningInstructionItem(
                    R.drawable.ic_no_pod_armup,
                    2131961662
                ), PositioningInstructionItem(
                    R.drawable.ic_no_pod_backtorso,
                    2131951898
                )
            )
    )
}
