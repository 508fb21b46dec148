/*
 * Draws the list footer: the onboarding next button, enabled by showFooter and calling
 * footerContent when clicked, between a sizeOne gap above and a spacingTiny gap below.
 */
package enrollment.condition

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import app.compose.lambda.OnboardingNextButton

@Composable
fun ConditionFooterItem(
    showFooter: Boolean,
    footerContent: () -> Unit
) {
    Spacer(modifier = Modifier.height(Dimens.sizeOne))
    OnboardingNextButton(
        onNextOrSubmitClicked = footerContent,
        buttonsEnabled = showFooter
    )
    Spacer(modifier = Modifier.height(Dimens.spacingTiny))
}
