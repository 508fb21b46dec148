/*
 * Shows a disclaimer before login and ties its OK action to the camera permission. A launched
 * effect watches the permission flags and writes the view model's state: when a rationale is due
 * it shows the bottom sheet, and when access is granted it hides the sheet and calls onDismiss. A
 * scrollable icon-and-text block sits above the bold-fragment disclaimer and an OK button, whose
 * click handler is built by LoginOnDTAuthenticationEffect.
 */
package login.disclaimer

import com.talratix.guarda.R
import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.format.FormattedStringResources
import app.ui.resources.IconPainterHelper
import app.ui.resources.ScreenHelper
import app.compose.screen.ThemeLocals
import app.pair.actionBarPadding
import app.ui.hilt.rememberPermissionState
import authentication.LoginOnDTAuthenticationEffect
import ui.common.ActionFunction0

/**
 * scrollState defaults to a remembered state, so a caller may pass its own to control the upper
 * text block's scrolling.
 */
@Composable
fun LoginOnDTDisclaimerScreen(
    modifier: Modifier,
    onDismiss: ActionFunction0,
    scrollState: ScrollState = rememberScrollState(),
    viewModel: LoginOnDTDisclaimerViewModel,
) {
    // This local flag is handed only to the OK button's handler; nothing on this screen reads it.
    val showPermissionBottomSheet =
        remember { mutableStateOf(false) }
    val cameraPermissionState =
        rememberPermissionState(Manifest.permission.CAMERA)
    // Keyed on all three permission flags, so the effect restarts and checks again whenever any of
    // them changes.
    LaunchedEffect(
        cameraPermissionState.shouldShowRationale(),
        cameraPermissionState.isGranted(),
        cameraPermissionState.isPermanentlyDenied(),
    ) {
        // When access is not granted and a rationale is due, with no permanent denial, the state
        // is replaced with one that shows the bottom sheet.
        if ((!cameraPermissionState.isGranted()) &&
            (!cameraPermissionState.isPermanentlyDenied()) &&
            (cameraPermissionState.shouldShowRationale())
        ) {
            viewModel.state.value.value = LoginOnDTDisclaimerUiState(showPermissionBottomSheet = true)
        } else if (cameraPermissionState.isGranted()) {
            // When access is granted, the sheet is hidden before dismissing. Any other
            // combination leaves the state as it is.
            viewModel.state.value.value = LoginOnDTDisclaimerUiState(showPermissionBottomSheet = false)
            // onDismiss runs inside the effect after the state write, so it fires on each key
            // change that ends in a grant, including the first composition when access was already
            // granted.
            onDismiss()
        }
    }

    Column(
        modifier = modifier.fillMaxSize().actionBarPadding().padding(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this block all the height left after the disclaimer, spacers and
        // button, which keeps those at the bottom while only this block scrolls when its text
        // overflows.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so it has no content description.
            Image(painter = IconPainterHelper.painter(R.drawable.ic_information_logo),
                contentDescription = null)

            Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

            Text(
                text = ScreenHelper.getStringResource(R.string.auth_on_dt_disclaimer_title_header),
                modifier = Modifier.padding(top = Dimens.sizeSixteen),
                color = ThemeLocals.colors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeLocals.titleTypography.current.bodyMedium
            )

            Text(
                text = ScreenHelper.getStringResource(R.string.auth_on_dt_disclaimer_description),
                modifier = Modifier.padding(top = Dimens.sizeSixteen),
                color = ThemeLocals.colors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typography.current.bodyMedium
            )
        }

        DisclaimerMessage()

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        // The handler is rebuilt only when the permission state, onDismiss or viewModel changes;
        // the sheet flag is not a key because its remembered holder stays the same object.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = ScreenHelper.getStringResource(R.string.bt_okay),
            onClick = remember(cameraPermissionState, onDismiss, viewModel) {
                LoginOnDTAuthenticationEffect(
                    showPermissionBottomSheet = showPermissionBottomSheet,
                    cameraPermissionState = cameraPermissionState,
                    onDismiss = onDismiss,
                    viewModel = viewModel
                )
            }
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
    }
}

/**
 * Shows the disclaimer text with the "learn more" fragment in bold.
 */
@Composable
fun DisclaimerMessage() {
    // Finds where the learn-more argument falls in the formatted fragment, using the same resource
    // and argument as the text below so the offset matches it.
    val start = FormattedStringResources.indexOfArgument(
        R.string.auth_on_dt_disclaimer_title_fragment,
        arrayOf<Any>(ScreenHelper.getStringResource(R.string.more_learning)),
        ScreenHelper.getStringResource(R.string.more_learning)
    )
    val text = buildAnnotatedString {
        append(
            FormattedStringResources.stringResource(
                R.string.auth_on_dt_disclaimer_title_fragment,
                arrayOf<Any>(ScreenHelper.getStringResource(R.string.more_learning))
            )
        )
        // A negative start leaves the text unstyled, so addStyle never gets an invalid range.
        if (start >= 0) {
            // The span ends at start plus the argument's length: for the text "Read and learn
            // more" with argument "learn more", start is 9 and the bold range is 9 until 19.
            addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
                start,
                start + ScreenHelper.getStringResource(R.string.more_learning).length
            )
        }
    }
    // bodySmall keeps the disclaimer smaller than the bodyMedium texts above it.
    Text(
        text = text,
        style = ThemeLocals.typography.current.bodySmall,
        color = ThemeLocals.colors.current.textPrimary
    )
}
