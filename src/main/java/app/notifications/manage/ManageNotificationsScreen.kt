/*
 * Renders the notification settings screen from the view model's state: a loading screen while
 * loading, otherwise a scrolling list of setting rows. Each row's switch reports the setting id
 * and its new checked value to the view model's onNotificationToggleClick. While notifications are
 * reported as disabled, a banner sits above the list, and tapping it opens the system's
 * notification settings for this app's package. The list and rows only receive plain values and
 * callbacks, so only the top composable knows the view model.
 */
package app.notifications.manage

import com.talratix.guarda.R
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.content.LoadingScreen
import app.notifications.dimens.ManageNotificationsDimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.composables.ToggleSwitch
import app.ui.dimens11.Dimens
import app.ui.theme.themeColors
import app.ui.theme.themeShapes
import app.ui.theme.themeTypography
import notifications3.NotificationSettingItem

@Composable
fun ManageNotificationsScreen(
    modifier: Modifier,
    viewModel: ManageNotificationsViewModel
) {

    // The state is read once per composition, and everything below is built from that single
    // snapshot.
    val state = viewModel.state.value

    // isLoading defaults to true in ManageNotificationsUiState, so the list and its switches do
    // not exist until a load sets it to false.
    if (state.isLoading) {
        LoadingScreen()
    } else {
        // Passing a method reference keeps the view model out of the list and row composables.
        NotificationSettingsList(
            list = state.notificationSettingsItems,
            modifier = modifier,
            areNotificationsEnabled = state.areNotificationsEnabled,
            onNotificationToggleClick = viewModel::onNotificationToggleClick
        )
    }
}

@Composable
fun NotificationSettingsList(
    modifier: Modifier,
    list: List<NotificationSettingItem>,
    areNotificationsEnabled: Boolean,
    onNotificationToggleClick: (String, Boolean) -> Unit
) {

    // Padding comes before verticalScroll, so it stays fixed around the scrolling area instead of
    // scrolling with the content.
    Column(
        modifier = modifier
            .padding(Dimens.sizeSixteen)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingTiny),
        horizontalAlignment = Alignment.Start
    ) {
        // areNotificationsEnabled defaults to false, so the banner shows unless the state is set
        // to true.
        if (!areNotificationsEnabled) {
            PermissionPrompt()
        }

        // All rows share one rounded card background, and the rows draw no background of their
        // own.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(shape = LocalShapes.current.medium, color = LocalColors.current.surface)
        ) {
            // Rows are emitted in list order without keys, and an empty list leaves an empty card.
            // Each lambda captures its own settingItem, so switching the row with id "x" off calls
            // onNotificationToggleClick("x", false).
            list.forEach { settingItem ->
                NotificationSettingRow(
                    title = settingItem.title,
                    description = settingItem.description,
                    enabled = settingItem.enabled,
                    editable = settingItem.editable,
                    onCheckedChange = {
                        onNotificationToggleClick(settingItem.id, it)
                    }
                )
            }
        }
    }
}

@Composable
fun NotificationSettingRow(
    title: String,
    description: String,
    editable: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The title and switch share the top line, and the description runs below them across the full
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.sizeSixteen)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f) gives the title all the width left after the spacer and switch, so a long
            // title wraps instead of pushing the switch aside.
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.bodyMedium
            )
            Spacer(Modifier.width(Dimens.sizeSixteen))
            // The names cross over here: editable drives the switch's enabled parameter and its
            // colour (accent or accentDisabled), while the item's enabled flag sets the checked
            // position.
            ToggleSwitch(
                checkedColor = if (editable) LocalColors.current.accent else LocalColors.current.accentDisabled,
                checked = enabled,
                enabled = editable,
                onCheckedChange = onCheckedChange
            )
        }
        Spacer(Modifier.height(Dimens.spacingTiny))
        Text(
            description,
            color = LocalColors.current.textPrimary,
            style = LocalSecondaryTypography.current.bodySmall
        )
    }
}

@Composable
fun PermissionPrompt() {
    // The context is captured during composition so the click handler can put this app's package
    // name into the settings intent.
    val context = LocalContext.current

    // The result is not used; the system screen is only opened for the user.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { }

    // The whole box is clickable with no ripple because indication is null, and remember keeps one
    // interaction source across recompositions.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    permissionLauncher.launch(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    )
                }
            )
    ) {
        // Bottom alignment plus top padding leaves room above the banner inside the box for the
        // badge drawn at TopStart. The shadow is applied before the background, so it is drawn
        // around the same rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(top = Dimens.spacingTiny)
                .shadow(
                    elevation = ManageNotificationsDimens.bannerElevation,
                    shape = themeShapes().medium
                )
                .background(shape = themeShapes().medium, color = themeColors().bannerBackground)
                .padding(Dimens.sizeSixteen),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes the remaining width, so the icon keeps its fixed size at the
            // end.
            Column(modifier = Modifier.weight(1f)) {
                // This adds space above the title inside the banner.
                Spacer(Modifier.height(Dimens.sizeSixteen))
                // The title text is formatted with the app name as its argument.
                Text(
                    stringResource(R.string.notifications_disabled_title, stringResource(R.string.app_name)),
                    color = themeColors().textPrimary,
                    style = themeTypography().bodyMedium
                )
                Spacer(Modifier.height(Dimens.spacingSmall))
                Text(
                    stringResource(R.string.notifications_disabled_description),
                    color = themeColors().textPrimary,
                    style = LocalSecondaryTypography.current.bodyMedium
                )
            }
            Spacer(Modifier.width(Dimens.sizeSixteen))
            // The images pass a null contentDescription, so screen readers skip them and the two
            // texts carry the message.
            Image(
                painter = painterResource(R.drawable.ic_notifications_banner),
                contentDescription = null,
                modifier = Modifier.size(ManageNotificationsDimens.iconSize)
            )
        }

        // Round badge overlapping the top start corner of the banner
        Image(
            painter = painterResource(R.drawable.ic_notification_badge),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = Dimens.spacingTiny)
                .size(ManageNotificationsDimens.badgeSize)
                .background(themeColors().badgeBackground, CircleShape)
                .border(ManageNotificationsDimens.badgeBorderWidth, themeColors().surface, CircleShape),
            colorFilter = ColorFilter.tint(themeColors().textPrimary)
        )
    }
}
