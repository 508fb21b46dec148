package app.marketing.options

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components4.ToastDataConfig
import app.compose.screen.ThemeLocals
import app.ui.components4.CustomToast
import app.ui.layout.windowPadding
import app.ui.resources.ScreenHelper
import spacing.Spacing
import app.survey.SurveyOptionsComponent

/**
 * The options list fills the content and the continue action sits in the bottom bar. A toast is
 * overlaid only while selectedOption is non-null.
 */
@Composable
fun MarketingOptionsScreen(
    enabled: Boolean,
    selectedOption: ToastDataConfig?,
    dismissible: Boolean,
    visible: Boolean,
    otherOptionValue: String,
    onOptionClicked: (String) -> Unit,
    onOtherOptionValueChange: (String) -> Unit,
    onOtherOptionFocused: (Boolean) -> Unit,
    onOptionContinueClick: () -> Unit,
    onHideToast: () -> Unit
) {
    Scaffold(
        modifier = Modifier.windowPadding(),
        bottomBar = {
            ToggleSwitchContent(
                dismissible,
                visible,
                enabled,
                onOptionContinueClick
            )
        },
        containerColor = ThemeLocals.colors.current.screenBackground,
        content = { paddingValues ->
            OtherOptionTextField(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onOptionClicked = onOptionClicked,
                otherOptionValue = otherOptionValue,
                onOtherOptionValueChange = onOtherOptionValueChange,
                onOtherOptionFocused = onOtherOptionFocused
            )
            selectedOption?.let {
                // Composed after the list so it draws over it. It uses the same scaffold insets.
                CustomToast(
                    modifier = Modifier.padding(paddingValues),
                    data = it,
                    onHideToast = onHideToast,
                )
            }
        }
    )
}

/**
 * The label defaults to a string resource and is shown as a centred title above the options.
 */
@Composable
fun OtherOptionTextField(
    modifier: Modifier,
    label: String = ScreenHelper.getStringResource(
        resId = R.string.benefit_content_description
    ),
    onOptionClicked: (String) -> Unit,
    otherOptionValue: String,
    onOtherOptionValueChange: (String) -> Unit,
    onOtherOptionFocused: (Boolean) -> Unit
) {
    val itemSpacing = Spacing.itemSpacing
    val edgePadding = Spacing.edgePadding
    // The top uses item spacing while the sides and bottom use edge padding.
    Column(
        modifier = modifier.padding(
            start = edgePadding,
            top = itemSpacing,
            end = edgePadding,
            bottom = edgePadding
        ),
        verticalArrangement = Arrangement.spacedBy(itemSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is capped at two lines, and longer labels are ellipsised.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.current.titleText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeLocals.typography.current.titleStyle
        )
        SurveyOptionsComponent.OptionsList(
            modifier = Modifier.fillMaxWidth(),
            onOptionClicked = onOptionClicked,
            otherOptionValue = otherOptionValue,
            onOtherOptionValueChange = onOtherOptionValueChange,
            onOtherOptionFocused = onOtherOptionFocused
        )
    }
}
