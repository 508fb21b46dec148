package selection

import academy.intro.OnboardingAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import chipselection.ui.ChipToggleGroup
import interests.PersonalInterests

/**
 * The member's interests as chips, selected ones in [color]; a tap hands on the chip as an
 * [OnboardingAction] with its new selection. The chips take taps only while [enabled].
 */
@Composable
fun PersonalInterestsSelection(
    color: Color,
    enabled: Boolean,
    interests: PersonalInterests,
    onAction: (OnboardingAction, Boolean) -> Unit,
) {
    ChipToggleGroup(items = interests, enabled = enabled, selectedColor = color) { index, chip ->
        onAction(OnboardingAction.InterestToggled(index), chip.isSelected)
    }
}
