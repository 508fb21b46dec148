/*
 * Which reset-password sheet is selected and whether it shows; the defaults show nothing.
 */
package resetpassword

data class ResetPasswordBottomSheetState(
    val bottomSheetId: ResetPasswordDialogModel? = null,
    val isToShowBottomSheet: Boolean = false,
)
