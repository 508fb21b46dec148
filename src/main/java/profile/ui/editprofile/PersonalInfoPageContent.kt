/*
 * Chooses between a divider placeholder and the profile menu row inside a column.
 */
package profile.ui.editprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.profile.User2

@Composable
internal fun PersonalInfoPageContent(
    isLoading: Boolean,
    profile: User2?,
    showAllListProfile: Boolean,
    onClick: () -> Unit,
) {
    Column {
        // The divider shows only on a load with no profile yet; once a profile exists, the menu
        // option stays and gets isLoading itself.
        if (isLoading && profile == null) {
            ProfileDivider()
        } else {
            ProfileMenuOption(
                isLoading = isLoading,
                showAllListProfile = showAllListProfile,
                profile = profile,
                onClick = onClick
            )
        }
    }
}
