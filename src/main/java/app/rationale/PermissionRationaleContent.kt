/*
 * Shows a permission rationale built entirely from a PermissionInformation: an icon, a tag line,
 * two possibly formatted descriptions, two bullet lines and an outlined close button that runs the
 * cancel action. The private text helper resolves each formatted description's arguments,
 * themselves string resources, before formatting.
 */
package app.rationale

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.permissions2.PermissionInformation
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import strings.StringResWithOptionalArguments

/** Why the permissions are needed, after they were refused: the information's texts, and a button that closes it. */
@Composable
fun PermissionRationaleContent(permissionInformation: PermissionInformation, cancelAction: () -> Unit) {
    // navigationBarsPadding keeps the close button clear of the system navigation bar.
    Column(Modifier.padding(Dimens.spacingMedium).navigationBarsPadding()) {
        // The icon has no content description, so accessibility services skip it.
        Image(painterResource(permissionInformation.icon), null)
        Text(stringResource(permissionInformation.tagLine))
        Text(text(permissionInformation.description))
        Text(text(permissionInformation.precisionDescription))
        Text(stringResource(permissionInformation.bullet1))
        Text(stringResource(permissionInformation.bullet2))
        Spacer(Modifier.height(Dimens.spacingMedium))
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.mband_sheet_close),
            onClick = cancelAction,
        )
    }
}

/**
 * Each argument id is resolved to a string first and spread as varargs; null arguments become an
 * empty list, which gives the bare string.
 */
@Composable
private fun text(res: StringResWithOptionalArguments): String =
    stringResource(res.stringRes, *res.arguments.orEmpty().map { stringResource(it) }.toTypedArray())
