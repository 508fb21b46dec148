/*
 * Renders a full-screen contact support prompt: a centred title, an image, a subtitle, an inline
 * link and a pair of bottom buttons. The help email is resolved during composition. Both the
 * inline link and the primary button hand it to onContactSupportClick, so either entry point
 * produces the same callback with the same value. ContactSupportButton builds that inline link
 * from three separate string resources: a start part, a middle link part and an end part.
 */
package app.message

import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLinkTypography
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ContactSupportPrompt(
    onContactSupportClick: (String) -> Unit,
    onLaterButtonClick: () -> Unit,
){
    // The resource id comes from ProgramStringsDefaults.current rather than a fixed R.string
    // entry, so the address follows whatever that provides.
    val contactSupportEmail = stringResource(id = ProgramStringsDefaults.current.helpEmail)
    val title = stringResource(id = R.string.contact_support_title)
    val subtitle = stringResource(id = R.string.contact_support_subtitle)
    val contactSupportText = stringResource(id = R.string.contact_support_contact_button)
    val remindMeLaterText = stringResource(id = R.string.contact_support_remind_me_later)
    // The outer column aligns its children to the start; the title centres itself by filling the
    // width and using TextAlign.Center.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .systemBarsPadding()
            .padding(horizontal = Dimens.screenPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Dimens.screenPadding))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
        ) {

            //texts
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.headline,
            )

            Spacer(modifier = Modifier.height(Dimens.itemSpacing))

            // Because contentDescription is null, accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_contact_support),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(Dimens.itemSpacing))

            Text(
                text = subtitle,
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.body,
            )

            Spacer(modifier = Modifier.height(Dimens.itemSpacing))

            ContactSupportButton(
                onClick = { onContactSupportClick(contactSupportEmail) }
            )
        }

        // This weighted spacer takes all the remaining height, which pins ActionButtons to the
        // bottom of the screen; weight is available only because it sits directly inside a Column.
        Spacer(modifier = Modifier.weight(1f))

        // The secondary button forwards onLaterButtonClick unchanged and passes no email.
        ActionButtons(
            primaryText = contactSupportText,
            secondaryText = remindMeLaterText,
            spacing = Dimens.buttonSpacing,
            onPrimaryClick = { onContactSupportClick(contactSupportEmail) },
            onSecondaryClick = onLaterButtonClick,
        )
    }

}


@Composable
fun ContactSupportButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    val startText = stringResource(id = R.string.contact_support_link_start)
    val endText = stringResource(id = R.string.contact_support_link_end)
    val linkText = stringResource(id = R.string.contact_support_link_mid)

    // The link headline style is copied with its colour replaced by textPrimary, and the three
    // texts are passed separately as the start, clickable and end parts.
    clickableLinkText(
        modifier = modifier,
        textStyle = LocalLinkTypography.current.headline.copy(
            color = LocalColors.current.textPrimary
        ),
        onClick = onClick,
        startText = startText,
        clickableText = linkText,
        endText = endText
    )
}
