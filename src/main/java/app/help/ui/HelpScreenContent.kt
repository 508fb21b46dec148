/*
 * Builds the help screen from Compose pieces. HelpDialog fills the screen with the theme
 * background and hands a ColumnWithStickyFooter two parts: the contact-button footer from
 * contactUsFooter and a ContactSection as content. ContactSection stacks a welcome message, two
 * numbered help steps and an email button in a scrollable column. The email callback passes
 * unchanged from HelpDialog down to HelpEmailButton. ItemsList separately renders connection tips
 * as a spaced column.
 */
package app.help.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import bars.StatusBarSpacer
import enrollment.connection.ConnectionTip
import app.ui.dimens11.Dimens
import dimensions.HelpDimens
import footer.ColumnWithStickyFooter
import app.compose.screen.ThemeLocals.LocalAppColors
import tips.HelpEmailButton
import tips.HelpStep
import tips.TipItem
import tips.WelcomeMessage

/**
 * Renders one TipItem per tip in list order, each with a top-aligned icon and a minimum text size;
 * an empty list yields an empty column.
 */
@Composable
fun ItemsList(items: List<ConnectionTip>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { item ->
            TipItem(item.imageRes, item.textTopic, Dimens.tipIconSize, Alignment.Top, HelpDimens.tipTextMinSize)
        }
    }
}

/**
 * onButtonClick reaches only the footer button, while onHelpEmailClick reaches only the email
 * button inside the scrolling content.
 */
@Composable
fun HelpDialog(onHelpEmailClick: (String) -> Unit, onButtonClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().background(color = LocalAppColors.current.background, shape = RectangleShape)
    ) {
        val contactButtonHeight = HelpDimens.contactButtonHeight
        StatusBarSpacer(null, Color.Transparent)
        ColumnWithStickyFooter(
            footer = contactUsFooter(onButtonClick),
            content = { ContactSection(onHelpEmailClick) }
        )
    }
}

@Composable
fun ContactSection(onHelpEmailClick: (String) -> Unit) {
    val contact_us_help_text = 2131952363
    val contact_us_help_text2 = 2131952360
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WelcomeMessage()
        // Each step number is paired with its own HelpStepContent entry, 1 with first and 2 with
        // second.
        HelpStep(1, contact_us_help_text, Dimens.spacingLarge, HelpStepContent.first)
        Spacer(Modifier.height(Dimens.spacingMedium))
        HelpStep(2, contact_us_help_text2, Dimens.spacingLarge, HelpStepContent.second)
        Spacer(Modifier.height(Dimens.spacingLarge))
        HelpEmailButton(onHelpEmailClick)
        // A trailing gap keeps the email button off the bottom edge of the scrolled content.
        Spacer(Modifier.height(Dimens.spacingLarge))
    }
}
