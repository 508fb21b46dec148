/*
 * Renders a single-choice list of wearable platform options with a continue button pinned to the
 * bottom. BrinoNorScreen reads the view model's state and passes the option list, the current
 * selection and the loading flag down to BrinoNorContent. BrinoNorContent draws them and reports
 * taps back through onAnswer and onNext. Picking a row replaces the selection in the view model,
 * so the check moves rather than adding a second one.
 */
package brinonor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens
import app.ui.composables.CheckBox
import app.ui.topbar.AppTopBar
import com.talratix.guarda.R

/**
 * Holds no state of its own: the list, the selection and the loading flag all come from the
 * caller, and every tap is reported back through onAnswer or onNext.
 */
@Composable
fun BrinoNorContent(
    modifier: Modifier,
    options: List<OSItem>,
    selectedOS: OSItem?,
    isButtonLoading: Boolean,
    onAnswer: (OSItem) -> Unit,
    onNext: () -> Unit
) {
    // The Box stacks the button over the Column so the button can be aligned to the bottom edge
    // however many rows the list has.
    Box(modifier = modifier) {
        Column {

            Text(
                text = stringResource(R.string.pairing_wearable_select_header),
                color = LocalAppColors.current.primaryText,
                style = LocalAppTypography.current.headline
            )
            Spacer(modifier = Modifier.height(Dimens.sizeTwenty))

            LazyColumn {
                // Selection is decided by data-class equality with selectedOS, so a row counts as
                // selected when all its fields match; with the view model's distinct options, at
                // most one row is checked.
                items(options) { item ->
                    val selected = item == selectedOS
                    CheckBox(
                        item,
                        checked = selected,
                        onCheckedChange = onAnswer,
                        icon = if (selected) item.iconSelected else item.icon,
                        text = stringResource(item.displayName),
                        size = Dimens.sizeFortyAlias
                    )
                    Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
                }
            }
        }

        // The button is enabled only once an OS has been picked
        OutlinedTextButton(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            text = stringResource(R.string.global_continue),
            enabled = selectedOS != null,
            isLoading = isButtonLoading,
            onClick = onNext
        )
    }
}

@Composable
fun BrinoNorScreen(
    viewModel: BrinoNorViewModel
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(onBackClick = viewModel::navigateBack)
        },
        backgroundColor = LocalAppColors.current.background
    ) { innerPadding ->
        val state = viewModel.state.value
        BrinoNorContent(
            modifier = Modifier.padding(innerPadding),
            options = state.items,
            selectedOS = state.selectedOS,
            isButtonLoading = state.isButtonLoading,
            onAnswer = viewModel::updateSelection,
            onNext = viewModel::navigateToNext
        )
    }
}
