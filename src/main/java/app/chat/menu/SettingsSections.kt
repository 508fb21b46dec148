/*
 * Builds the blocks of a settings screen as stateless composables, each drawn only from its
 * parameters. Most section functions pass their visibility flags and click callbacks unchanged
 * into a content composable, wrapped by showTitleRow. showTitleRow supplies the optional heading,
 * the rounded card background and the vertical spacing, so all sections share one layout. The
 * reminders and help sections draw nothing, not even a heading, unless at least one of their
 * gating flags is true. The delete-account block skips showTitleRow, centres its content and ends
 * with the version text from showAppVersion.
 */
package app.chat.menu

import com.talratix.guarda.R
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.button.UnderlinedTextButton
import app.ui.components4.AppVersionText
import app.ui.dimens11.Dimens
import com.talratix.guarda.domain.wearable.Device
import wearable.connection2.WearableConnectionState

/**
 * Uses the same Dimens.sizeSixteen horizontal inset that showTitleRow gives its headings and
 * cards, so the version text lines up with them.
 */
@Composable
internal fun showAppVersion(appVersion: String) {
    AppVersionText(
        modifier = Modifier
            .padding(horizontal = Dimens.sizeSixteen),
        appVersion = appVersion,
    )
}

@Composable
internal fun showAccountSection(
    isLocked: Boolean,
    showWhatsNew: Boolean,
    showManageSubscription: Boolean,
    onManageSubscriptionClick: () -> Unit,
    onLanguageButtonClick: () -> Unit,
    onLegalDocumentsButtonClick: () -> Unit,
    onWhatsNewButtonClick: () -> Unit,
    onContactSupportButtonClick: () -> Unit,
    onLogoutButtonClick: () -> Unit,
) {
    // This section has no gate: the heading and card are always drawn, and every flag and callback
    // is only forwarded to MainMenuContent.
    showTitleRow(R.string.setting_menu_item_account) {
        MainMenuContent(
            showManageSubscription = showManageSubscription,
            showWhatsNew = showWhatsNew,
            onWhatsNewButtonClick = onWhatsNewButtonClick,
            onManageSubscriptionClick = onManageSubscriptionClick,
            onLegalDocumentsButtonClick = onLegalDocumentsButtonClick,
            onLogoutButtonClick = onLogoutButtonClick,
            isLocked = isLocked,
            onContactSupportButtonClick = onContactSupportButtonClick,
            onLanguageButtonClick = onLanguageButtonClick
        )
    }
}

@Composable
internal fun showRemindersSection(
    showSetReminders: Boolean,
    showSessionHistory: Boolean,
    showNotifications: Boolean,
    showRequestSummary: Boolean,
    showTestimonial: Boolean,
    showDeleteOption: Boolean,
    showIconOption: Boolean,
    showGenerateSummary: Boolean,
    alarmStatusIcon: Int,
    onSetRemindersButtonClick: () -> Unit,
    onNotificationsButtonClick: () -> Unit,
    onRequestProgramSummaryButtonClick: () -> Unit,
    onSessionHistoryButtonClick: () -> Unit,
    onRequestTestimonialFormButtonClick: () -> Unit,
    onLeave: (() -> Unit)?,
    drawableResource: (@Composable () -> Unit)?,
) {
    // The whole section, heading included, is skipped when all six listed flags are false.
    // showIconOption and showGenerateSummary are not in the list, so showGenerateSummary = true
    // with the other six false still renders nothing.
    if (listOf(
            showSetReminders,
            showSessionHistory,
            showRequestSummary,
            showNotifications,
            showTestimonial,
            showDeleteOption
        ).any { it }
    ) {
        showTitleRow(R.string.settings_menu_item_reminders) {
            // Some parameter names change on the way through: showTestimonial becomes
            // showTestimonialRequest, showNotifications becomes showNotificationsActivationCenter
            // and showDeleteOption becomes showLeave. The nullable onLeave and drawableResource
            // are passed on as they are, null included.
            ChannelMenuOptions(
                showSetReminders = showSetReminders,
                showSessionHistory = showSessionHistory,
                showTestimonialRequest = showTestimonial,
                showNotificationsActivationCenter = showNotifications,
                showRequestProgramSummary = showRequestSummary,
                showIcon = showIconOption,
                drawableResource = drawableResource,
                alarmStatusIcon = alarmStatusIcon,
                showLeave = showDeleteOption,
                showGenerateProgramSummary = showGenerateSummary,
                onSetRemindersButtonClick = onSetRemindersButtonClick,
                onNotificationsButtonClick = onNotificationsButtonClick,
                onRequestProgramSummaryButtonClick = onRequestProgramSummaryButtonClick,
                onSessionHistoryButtonClick = onSessionHistoryButtonClick,
                onRequestTestimonialFormButtonClick = onRequestTestimonialFormButtonClick,
                onLeave = onLeave,
            )
        }
    }
}

@Composable
internal fun showHelpSection(
    showTermsMenu: Boolean,
    showSerial: Boolean,
    showRating: Boolean,
    showVersion: Boolean,
    onFaqsButtonClick: () -> Unit,
    onAboutButtonClick: () -> Unit,
    onPodSerialNumberButtonClick: () -> Unit,
) {
    // Only these three flags gate the section, so showVersion = true with showTermsMenu,
    // showSerial and showRating all false draws no help section.
    if (listOf(
            showTermsMenu,
            showSerial,
            showRating,
        ).any { it }
    ) {
        showTitleRow(R.string.setting_menu_item_help) {
            // showTermsMenu feeds showFaqs and showRating feeds showAbout. Callers that want the
            // FAQ or About rows must set the flags named here, not the flags the rows are named
            // after.
            InfoMenuContent(
                showFaqs = showTermsMenu,
                showSerial = showSerial,
                showVersion = showVersion,
                showAbout = showRating,
                onFaqsButtonClick = onFaqsButtonClick,
                onAboutButtonClick = onAboutButtonClick,
                onPodSerialNumberButtonClick = onPodSerialNumberButtonClick,
            )
        }
    }
}

@Composable
internal fun showRoutinesButton(onRoutinesButtonClick: () -> Unit) {
    // Always rendered, as a heading over a card holding a single arrow row that calls
    // onRoutinesButtonClick.
    showTitleRow(
        title = R.string.settings_menu_item_routines,
        content = drawableResource@{
            SystemMenuButton(
                modifier = Modifier.testTag("settings_routines"),
                navigationButton = NavigationButton(
                    onClick = onRoutinesButtonClick,
                    drawableResource = R.drawable.ic_arrow
                ),
            )
        },
    )
}

@Composable
internal fun showSecuritySection(
    showPin: Boolean,
    showBiometrics: Boolean,
    showTabletLogin: Boolean,
    showChangePin: Boolean,
    showRemovePin: Boolean,
    showBiometricsSetting: Boolean,
    pinEnabled: Boolean,
    isCompact: Boolean,
    onChangePinCodeButtonClick: () -> Unit,
    onTortaToCodeButtonClick: () -> Unit,
    onLoginOnTabletButtonClick: () -> Unit,
    onBiometricLoginActivationChanged: (Boolean) -> Unit,
) {
    // Drawn unconditionally; pinEnabled and isCompact go to SecurityMenuContent together with the
    // visibility flags and callbacks.
    showTitleRow(R.string.setting_menu_item_security) {
        SecurityMenuContent(
            showPin = showPin,
            showChangePin = showChangePin,
            showBiometricsSetting = showBiometricsSetting,
            showBiometrics = showBiometrics,
            showTabletLogin = showTabletLogin,
            showRemovePin = showRemovePin,
            pinEnabled = pinEnabled,
            onChangePinCodeButtonClick = onChangePinCodeButtonClick,
            onTortaToCodeButtonClick = onTortaToCodeButtonClick,
            isCompact = isCompact,
            onBiometricLoginActivationChanged = onBiometricLoginActivationChanged,
            onLoginOnTabletButtonClick = onLoginOnTabletButtonClick
        )
    }
}

@Composable
internal fun showWearableSection(
    wearableStatus: WearableConnectionState,
    device: Device?,
    onPairButtonClick: () -> Unit,
    onWearableOptionClick: () -> Unit,
) {
    // device may be null and is forwarded with wearableStatus as is, with no check here.
    showTitleRow(R.string.settings_menu_item_wearable) {
        WearableStateContent(
            wearableStatus = wearableStatus,
            onPairButtonClick = onPairButtonClick,
            device = device,
            onWearableOptionClick = onWearableOptionClick,
        )
    }
}

@Composable
internal fun showDeleteAccountSection(onDeleteAccountButtonClick: () -> Unit, appVersion: String) {
    // Unlike the other sections this is not wrapped in showTitleRow, so it has no heading or card.
    // Its children are centred horizontally instead of aligned to the start.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        UnderlinedTextButton(
            modifier = Modifier.testTag("settings_delete_account"),
            textTitle = R.string.settings_delete_account_button_title,
            textDescription = R.string.settings_delete_account_button_description,
            onClick = onDeleteAccountButtonClick
        )

        // Separates the delete button from the version text below it.
        Spacer(modifier = Modifier.height(Dimens.sizeEight))

        showAppVersion(appVersion)

        // Trailing gap after the version text at the bottom of this block.
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
    }
}

/**
 * Shared wrapper for the titled sections: an optional heading, a 16 gap, then the content inside a
 * padded rounded card, then a 32 gap below.
 */
@Composable
internal fun showTitleRow(
    @StringRes title: Int? = null,
    content: @Composable (() -> Unit),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        // A null title drops only the heading Text. The 16 spacer below is still added, so the
        // card keeps the same offset from the top.
        title?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(start = Dimens.sizeSixteen),
                color = ThemeLocals.LocalColors.current.sectionTitle,
                style = ThemeLocals.LocalTypography.current.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        // Modifier order matters here. padding comes before background, so the card is inset 16 on
        // each side rather than spanning the full width. clip comes after background, so the
        // content is confined to the same radiusL outline and its rows cannot paint over the
        // rounded corners.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen)
                .background(
                    color = ThemeLocals.LocalColors.current.sectionBackground,
                    shape = ThemeLocals.LocalRadius.current.radiusL,
                ).clip(ThemeLocals.LocalRadius.current.radiusL)
        ) {
            content()
        }
        // The 32 gap after every card is what separates sections stacked one after another.
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
    }
}
