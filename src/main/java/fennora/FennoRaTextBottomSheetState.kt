/*
 * Holds the bottom sheet's WizardError and whether it should show.
 */
package fennora

data class FennoRaTextBottomSheetState(
    val bottomSheetId: WizardError? = null,
    val isToShowBottomSheet: Boolean = false
)
