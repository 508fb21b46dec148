/*
 * Compose UI for the Renravo intro flow. RenravoContent reads the view model's state once and
 * shows either an error panel with a retry button or a scrolling intro with a sticky footer.
 * RenravoIntro stacks a picture, a title, a description and a note built by RenravoIllustration,
 * taking its text from string resources held in the state. The two reference classes are callable
 * objects bound to a RenravoViewModel receiver. Invoking one either logs a start event and moves
 * to the form route, or returns to the default route.
 */
package renravo.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.corner.RoundedCornerShapes
import app.pair.actionBarPadding
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.ui.exercise.ColumnWithAnimatedStickyFooter
import app.ui.feedback.TextField
import app.ui.image.AsyncImage
import kotlin.jvm.internal.FunctionReferenceImpl
import renravo.intro.RenravoIntroStrings
import app.renravo.navigation.RenravoRoutes
import renravo.theme.RenravoDimens
import renravo.ui.RenravoViewModel

object RenravoScreens {
    @Composable
    fun RenravoIllustration(modifier: Modifier, text: String) {
        Row(modifier = modifier) {
            Icon(
                painter = painterResource(2131231570),
                contentDescription = null,
                tint = ThemeLocals.colors.current.accent,
            )
            Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
            Text(
                text = text,
                color = ThemeLocals.colors.current.accent,
                style = ThemeLocals.typography.current.bodyMedium,
            )
        }
    }

    @Composable
    fun RenravoContent(
        viewModel: RenravoViewModel,
    ) {
        // Read once, so the error check, the footer and the intro all render from the same state
        // object.
        val currentUiState = viewModel.uiState.value
        // On error, the intro and footer are replaced entirely by a message panel whose button
        // calls retry on the view model.
        if (currentUiState.hasError) {
            val stringResource = stringResource(2131958665)
            val stringResource2 = stringResource(2131958848)
            val stringResource3 = stringResource(2131958845)
            TextField(
                title = stringResource,
                description = stringResource2,
                buttonText = stringResource3,
                onButtonClick = viewModel::retry,
            )
        } else {
            // The footer receives the whole state and the view model, so its controls can act on
            // them. The intro fills the scrolling content and ignores the lambda's parameter. A
            // null picture URL is passed on as an empty string.
            ColumnWithAnimatedStickyFooter(
                modifier = Modifier.actionBarPadding().fillMaxSize(),
                stickyFooter = {
                    RenravoFooter(uiState = currentUiState, viewModel = viewModel)
                },
                content = { _ ->
                    RenravoIntro(
                        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
                        pictureUrl = currentUiState.physicalTherapistPicture ?: "",
                        renravoIntroStrings = currentUiState.renravoIntroStrings,
                    )
                },
            )
        }
    }

    /**
     * Centered column with fixed spacing. All three texts come from resource ids in
     * RenravoIntroStrings, so those ids must exist or stringResource throws at runtime.
     */
    @Composable
    fun RenravoIntro(
        modifier: Modifier,
        pictureUrl: String,
        renravoIntroStrings: RenravoIntroStrings,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(RenravoDimens.introTopSpacing))
            // Square picture of introPictureSize, cropped to fill and clipped to the default
            // rounded shape. The placeholder passed here draws nothing.
            AsyncImage(
                modifier = Modifier.size(RenravoDimens.introPictureSize),
                model = pictureUrl,
                shape = RoundedCornerShapes.defaultShape,
                contentScale = ContentScale.Crop,
                placeholder = RenravoStyles.renravoCardContent,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
            Text(
                text = stringResource(renravoIntroStrings.titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.typography.current.titleSmall,
            )
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            Text(
                text = stringResource(renravoIntroStrings.descriptionRes),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.secondaryTypography.current.bodyMedium,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
            // The note line fills the column width, so its icon and text line up with the texts
            // above.
            RenravoIllustration(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(renravoIntroStrings.noteRes),
            )
        }
    }

    /**
     * Callback that starts the form. The receiver must be a RenravoViewModel, otherwise
     * invoke throws ClassCastException.
     */
    class StartRenravoReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
        override fun invoke() {
            // If this cast fails, nothing is logged and no navigation happens.
            val renravoViewModel = receiver as RenravoViewModel
            val formToken = renravoViewModel.uiState.value.formToken
            // The start event is logged only when a form token exists, with the token cut to its
            // first 100 characters. For example, a 150-character token is sent as its first 100
            // characters, while shorter tokens go unchanged. Navigation to the form happens either
            // way.
            if (formToken != null) {
                renravoViewModel.analytics.logEvent(
                    "MA_renravo_started",
                    mapOf("token" to formToken.take(100)),
                )
            }
            renravoViewModel.navigateTo(RenravoRoutes.formDestination)
        }
    }

    /**
     * Uses the same bound-receiver pattern as StartRenravoReference, but only navigates to the
     * default route and logs nothing.
     */
    class CloseRenravoReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
        override fun invoke() {
            (receiver as RenravoViewModel).navigateTo(RenravoRoutes.defaultKey)
        }
    }
}
