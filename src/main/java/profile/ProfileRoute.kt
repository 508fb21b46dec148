/*
 * Builds the profile tab as a column of entries over which the referral sheet and a toast are
 * layered. Each entry's click goes straight to a view model handler, and the state's flags decide
 * which entries appear and which are enabled. The sheet is shown or hidden through
 * referralSheetVisible, which is kept apart from the screen state. The toast is removed by
 * clearing toastDataConfig from that state. While isLoading is true, the program summary request
 * and log out are disabled.
 */
package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.activity2.LogoutButtonClickLambda
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import kotlinx.coroutines.launch
import app.activity2.ProfileViewModel
import app.navigation18.FragmentNavigationObserver
import app.ui.components4.CustomToast
import app.referral.ReferralProgramBottomSheet

/**
 * The profile tab's screen: the member's name on the profile card (a spinner while it loads; a tap
 * opens the edit screen), the referral program's entry (its button text, while the profile offers it) and sheet, the legal documents, About, release notes, change-PIN (define-PIN for a member without one), pod serial number (while one is kept) and contact support entries, the program summary's request, the app version, the log out button, and the
 * toast the state asks for. [screenTracker] is the fragment's observer of
 * the view model's directions.
 */
@Composable
fun ProfileRoute(screenTracker: FragmentNavigationObserver, viewModel: ProfileViewModel) {
    // Every branch below reads this one value of the state during the composition.
    val state = viewModel.state.value
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The spinner replaces only the name. The entries below stay shown and clickable while
            // the card loads.
            if (state.isProfileCardLoading) {
                CircularProgressIndicator()
            } else {
                // With loading finished but no user, the card slot is left empty. The name joins
                // only the non-null parts, so first name "A" with a null last name gives "A".
                state.user?.let { user ->
                    Text(
                        text = listOfNotNull(user.firstName, user.lastName).joinToString(" "),
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.clickable { viewModel.navigateToEditProfile(null) },
                    )
                }
            }
            // The entry stays visible but disabled while its info loads, so its button text can
            // still show.
            if (state.referralProgramInfo.isVisible) {
                TextButton(enabled = !state.referralProgramInfo.isLoading, onClick = viewModel::onReferralProgramButtonClick) {
                    Text(text = state.referralProgramInfo.buttonText)
                }
            }
            TextButton(onClick = viewModel::onLegalDocumentsButtonClick) {
                Text(text = stringResource(R.string.legal_documents_title))
            }
            TextButton(onClick = viewModel::onAboutButtonClick) {
                Text(text = stringResource(R.string.more_about_screen_title))
            }
            TextButton(onClick = viewModel::onReleaseNotesButtonClick) {
                Text(text = stringResource(R.string.settings_menu_release_notes_title))
            }
            // Only SETTINGS_INSERT_PIN_CODE leads to the change entry. Every other value, null
            // included, shows the define entry.
            if (state.pinCodeCameFromAction == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE) {
                TextButton(onClick = viewModel::onChangePinCodeButtonClick) {
                    Text(text = stringResource(R.string.pin_change_pin_code_title))
                }
            } else {
                TextButton(onClick = viewModel::onTortaToCodeButtonClick) {
                    Text(text = stringResource(R.string.pin_define_pin_code_title))
                }
            }
            // The serial number entry is shown only while the state says one is kept.
            if (state.hasPodSerialNumber) {
                TextButton(onClick = viewModel::onPodSerialNumberButtonClick) {
                    Text(text = stringResource(R.string.profile_pod_serial_number))
                }
            }
            TextButton(onClick = viewModel::onContactSupportButtonClick) {
                Text(text = stringResource(R.string.contact_support_title))
            }
            // This entry is hidden unless the state makes it visible, and it is disabled while
            // isLoading is true.
            if (state.isProgramSummaryVisible) {
                TextButton(enabled = !state.isLoading, onClick = viewModel::onRequestProgramSummaryButtonClick) {
                    Text(text = stringResource(R.string.profile_request_program_summary))
                }
            }
            // The version is plain text with no action.
            Text(text = state.appVersion, style = MaterialTheme.typography.bodySmall)
            // Each tap launches the log out handler in the view model's scope, so it keeps running
            // if this screen leaves composition.
            TextButton(enabled = !state.isLoading, onClick = { viewModel.viewModelScope.launch { LogoutButtonClickLambda(viewModel)() } }) {
                Text(text = stringResource(R.string.profile_log_out))
            }
        }
        // The sheet is always composed and shown from referralSheetVisible. A null title or
        // description becomes an empty string. Closing the sheet only resets that flag.
        ReferralProgramBottomSheet(
            isVisible = viewModel.referralSheetVisible.value,
            title = state.referralProgramDrawerInfo.title.orEmpty(),
            description = state.referralProgramDrawerInfo.description.orEmpty(),
            actions = state.referralProgramDrawerInfo.referralActions,
            onActionClick = { viewModel.onReferralActionClick(it.action) },
            onClosed = { viewModel.setReferralSheetVisible(false) },
            onShown = {},
            onLater = viewModel::onReferralLaterClick,
        )
        // Drawn last so it sits above the column at the bottom. Dismissing it clears
        // toastDataConfig, so the toast does not come back on the next composition.
        state.toastDataConfig?.let { toast ->
            CustomToast(
                modifier = Modifier.align(Alignment.BottomCenter),
                config = toast,
                onDismiss = { viewModel.updateState { copy(toastDataConfig = null) } },
            )
        }
    }
}
