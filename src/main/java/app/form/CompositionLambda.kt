/*
 * Renders one of six screen bodies from a single composable entry point. invoke switches on kind
 * and casts target to whatever that branch needs: a Modifier, an activity, a click callback or a
 * UI state. The class holds nothing beyond its two constructor values, so the caller must pair
 * each kind with a target of the matching type, or the cast throws a ClassCastException during
 * composition. Kind 1 and the else branch hand composition to an activity's Content method, kinds
 * 3 and 4 to a screen composable, and kinds 0 and 2 build their layouts inline.
 */
package app.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import celebration.CelebrationScreen
import app.celebration.CelebrationUiState
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.illustration.TopIllustration
import app.ui.insets.Insets
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalHeadlineTypography
import app.walkthrough.WalkthroughScreen
import app.walkthrough.model.WalkthroughUiState
import com.talratix.guarda.dashboard.academy.ui.intro.AcademyIntroActivity
import com.talratix.guarda.release.notes.ui.ReleaseNotesTranslucentActivity

/** Composable content for several screens; [kind] selects which one is shown for [target]. */
class CompositionLambda(private val target: Any?, private val kind: Int) {

    /**
     * Takes an arity value but keeps only target and kind, which it passes to the primary
     * constructor in swapped order.
     */
    constructor(arity: Int, kind: Int, target: Any?) : this(target, kind)

    @Composable
    operator fun invoke() {
        // Any kind outside 0 to 4, including a negative one, reaches the else branch and expects a
        // ReleaseNotesTranslucentActivity.
        when (kind) {
            // Here target is the modifier for the box. The image has a null content description,
            // so Compose treats it as decorative for accessibility.
            0 -> Box(modifier = target as Modifier) {
                Image(painter = painterResource(2131231236), contentDescription = null)
            }
            1 -> (target as AcademyIntroActivity).Content()
            2 -> {
                // The cast checks only that target is a no-argument function. The Unit return type
                // is erased and is not verified at runtime.
                val onContinue = target as () -> Unit
                // fillMaxSize plus horizontal padding keeps an equal inset on both sides, and
                // verticalScroll keeps content taller than the screen reachable.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Dimens.spacingL)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(Modifier.height(Insets.topSpacing))
                    TopIllustration(null)
                    Spacer(Modifier.height(Dimens.spacingXl))
                    Text(
                        text = stringResource(2131952731),
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalHeadlineTypography.current.headline,
                    )
                    Spacer(Modifier.height(Dimens.spacingL))
                    Text(
                        text = stringResource(2131952725),
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalBodyTypography.current.body,
                    )
                    Spacer(Modifier.weight(1f))
                    // onContinue is passed straight through, so the code that built this lambda
                    // decides what a tap does.
                    PrimaryButton(
                        text = stringResource(2131953343),
                        horizontalPadding = Dimens.spacingXs,
                        onClick = onContinue,
                    )
                }
            }
            3 -> WalkthroughScreen(target as WalkthroughUiState)
            4 -> CelebrationScreen(target as CelebrationUiState)
            else -> (target as ReleaseNotesTranslucentActivity).Content()
        }
    }
}
