/*
 * Draws one of two list-item contents chosen by an integer kind. Kind 0 draws the error title and
 * subtitle separated by spacers. Any other value draws a caption from a string resource in the
 * secondary text colour.
 */
package app.login.state

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.enrollment.dimens.EnrollmentDimens
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

class PainAreaItemLambda(
    private val kind: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only 0 is special: for example, kinds 1 and 5 both render the caption.
        when (kind) {
            0 -> {
                // The spacers use the enrollment header top spacing first, then the sixteen and
                // thirty-two unit dimensions.
                Spacer(modifier = Modifier.height(EnrollmentDimens.headerTopSpacing))
                ErrorTitle()
                Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
                ErrorSubtitle()
                Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
            }
            else -> {
                Text(
                    text = stringResource(R.string.activities_and_days),
                    modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
                    color = ThemeLocals.LocalColors.current.textSecondary,
                    style = ThemeLocals.LocalTypography.current.bodyRegular
                )
            }
        }
    }
}
