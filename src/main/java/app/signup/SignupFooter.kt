package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/**
 * The guardian form's footer: its link asks why a guardian is needed (a null link, which the form
 * answers with the underage sheet).
 */
@Composable
fun SignupFooter(onLinkClick: (String?) -> Unit) {
    Text(
        text = stringResource(R.string.signup_guardian_why_link),
        modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.spacingMedium).clickable { onLinkClick(null) },
        color = LocalAppColors.current.textPrimary,
        textDecoration = TextDecoration.Underline,
        style = LocalAppTypography.current.body,
    )
}
