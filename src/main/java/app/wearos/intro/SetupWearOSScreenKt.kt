/*
 * Renders the Wear OS setup screen: a scrollable column with a circular device picture, a title
 * and body text, inside a Scaffold with a top bar. SetupWearOSScreen reads the view model's
 * current state on each composition and stacks two status sheets over the content: one tied to a
 * successful connection and one tied to an error. Every way out of the screen in this file calls
 * clearPairRequest before navigateTo, so the watch is asked to end pairing on each exit.
 * WearableImage layers a circular backdrop under a cropped, enlarged picture, both inside one
 * square box.
 */
package app.wearos.intro

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.bottomsheet.StatusBottomSheet
import app.navigation18.NavDirection
import app.text.withDeviceName
import app.ui.dimens11.Dimens
import androidx.activity.compose.BackHandler
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.wearos.ui.WearOSDimens

@Composable
fun SetupWearOSContent(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
    ) {
        // weight(1f) gives the scrolling column a bounded height, namely whatever the outer column
        // has left, so verticalScroll can scroll content taller than that.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            WearableImage(Modifier.padding(horizontal = Dimens.horizontalPadding))
            Spacer(Modifier.height(WearOSDimens.imageBottomSpacing))
            Text(
                text = stringResource(2131965729),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.title,
            )
            Spacer(Modifier.height(Dimens.verticalPadding))
            // The body string takes the app name as its format argument.
            Text(
                text = stringResource(2131969862, stringResource(R.string.app_name)),
                color = LocalAppColors.current.textSecondary,
                style = LocalSecondaryTypography.current.body,
            )
        }
    }
}

@Composable
fun SetupWearOSScreen(viewModel: SetupWearOSViewModel) {
    // The cast throws ClassCastException if the base view model's state holds any other UiState
    // subtype.
    val uiState = viewModel.state.value as SetupWearOSUiState
    // System back pops navigation, unlike OnBackReference, which finishes the activity.
    BackHandler(
        onBack = {
            viewModel.clearPairRequest()
            viewModel.navigateTo(NavDirection.PopToDirection())
        },
    )
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SetupWearOSTopBar(viewModel) },
        backgroundColor = LocalAppColors.current.background,
        content = { padding -> SetupWearOSContent(Modifier.padding(padding)) },
    )
    val device = uiState.device
    // The title is the device name and a string resource joined by one space.
    val connectedTitle = "${device?.name} ${stringResource(2131965750)}"
    val connectedDescription = withDeviceName(
        stringResource(2131969869, stringResource(R.string.app_name)),
        device?.name,
    )
    // Success sheet: its dismissible flag follows isConnected, and dismissing it navigates to
    // allSetAction, which the view model resolves to finishing the activity.
    StatusBottomSheet(
        dismissible = uiState.isConnected,
        text = connectedTitle,
        description = AnnotatedString(connectedDescription),
        iconRes = 2131231871,
        onDismissRequest = {
            viewModel.clearPairRequest()
            viewModel.navigateTo(
                viewModel.allSetAction,
            )
        },
    )
    // Failure sheet: its dismissible flag follows error, and it shows a back label; dismissing it
    // pops navigation, the same as system back.
    StatusBottomSheet(
        dismissible = uiState.error,
        text = stringResource(2131969864, stringResource(R.string.app_name)),
        description = AnnotatedString(
            stringResource(2131969863, stringResource(R.string.app_name)),
        ),
        iconRes = 2131231869,
        primaryCtaText = R.string.action_back,
        onDismissRequest = {
            viewModel.clearPairRequest()
            viewModel.navigateTo(NavDirection.PopToDirection())
        },
    )
}

@Composable
fun WearableImage(modifier: Modifier) {
    // aspectRatio(1f) makes the outer box square, so the backdrop and the picture centre on the
    // same square.
    Box(
        modifier = modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        // Circular backdrop behind the device picture
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .background(LocalAppColors.current.imageBackground, CircleShape)
                .aspectRatio(1f, matchHeightConstraintsFirst = true),
        )
        // clip comes before scale in the chain, so the 1.2x enlargement is drawn inside the
        // circular clip and the picture's edges are cut off instead of spilling past the circle.
        Image(
            painter = painterResource(2131231870),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .clip(CircleShape)
                .aspectRatio(1f)
                .scale(scaleX = 1.2f, scaleY = 1.2f),
            contentScale = ContentScale.Crop,
        )
    }
}
