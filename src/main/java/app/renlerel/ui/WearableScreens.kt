/*
 * Builds the Compose screen for choosing a wearable from a list and starting pairing with it.
 * WearableSelectionScreen reads one uiState snapshot from PairBluetoothWearableViewModel and
 * passes its fields down to WearableSelectionContent. That content shows a header with a spinner,
 * then either a loader or the list, then a bottom bar with the pair button and a link. User
 * actions go back up only as view-model callbacks, so selection is held in the view model and
 * matched by equality in the list. After the main scaffold, the screen also composes an all-set
 * sheet and an error dialog whose visibility comes from the same state.
 */
package app.renlerel.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.components.LinkText
import app.components.PrimaryButton
import app.lifecycle.OnLifecycleEvents
import app.loading.Loader
import app.renlerel.selection.WearableSelectionDefaults
import app.renlerel.strings.LocalWearableStrings
import app.pairing.components.AllSetSheet
import app.pairing.components.ErrorDialog
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTextStyles
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import app.topbar.WearableTopBar
import app.wearable.item.WearableItem
import com.talratix.guarda.domain.wearable.Device2

@Composable
fun WearableSelectionContent(
    modifier: Modifier,
    isSearching: Boolean,
    isBusy: Boolean,
    wearables: List<Device2>,
    selectedWearable: Device2?,
    onSelect: (Device2) -> Unit,
    onLinkClick: () -> Unit,
    onPairClick: () -> Unit
) {
    // The header sits in topBar, outside the body Column, so it stays put while the LazyColumn
    // below scrolls its items.
    Scaffold(
        modifier = modifier.padding(Dimens.contentPadding),
        topBar = { SearchingHeader(isSearching) },
        bottomBar = { PairingHintSection(isBusy, selectedWearable, onLinkClick, onPairClick) },
        backgroundColor = LocalColors.current.background
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The loader shows whenever the list is empty, whatever isSearching says. As soon as
            // one wearable arrives, the list replaces it, and the header spinner alone then tells
            // whether searching continues.
            if (wearables.isEmpty()) {
                SearchingPlaceholder()
            } else {
                WearableList(wearables, selectedWearable, onSelect)
            }
        }
    }
}

@Composable
fun PairingHintSection(
    isBusy: Boolean,
    selectedWearable: Device2?,
    onLinkClick: () -> Unit,
    onPairClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)
    ) {
        // The button is enabled only once a wearable is selected. isBusy only switches it to its
        // loading look here and does not change enabled.
        PrimaryButton(
            modifier = Modifier
                .padding(top = Dimens.contentPadding)
                .fillMaxWidth(),
            text = stringResource(2131964904),
            enabled = selectedWearable != null,
            isLoading = isBusy,
            onClick = onPairClick
        )

        // The link depends only on isBusy, not on selection, so it stays usable before anything is
        // picked.
        val enabled = !isBusy
        // Both spans switch to the disabled palette together, so prefix and action never mix
        // enabled and disabled colors.
        val (prefixColor, actionColor) = when (enabled) {
            true -> LocalColors.current.linkText to LocalColors.current.linkAction
            false -> LocalColors.current.linkTextDisabled to LocalColors.current.linkActionDisabled
        }
        // The prefix and its trailing space share one underlined span and the action gets a second
        // one. The underline therefore runs unbroken across the gap, and only the color differs.
        val text = buildAnnotatedString {
            withStyle(
                LocalTypography.current.body
                    .copy(color = prefixColor, textDecoration = TextDecoration.Underline)
                    .toSpanStyle()
            ) {
                append(stringResource(LocalWearableStrings.current.secondaryLinkPrefix))
                append(" ")
            }
            withStyle(
                LocalTypography.current.body
                    .copy(color = actionColor, textDecoration = TextDecoration.Underline)
                    .toSpanStyle()
            ) {
                append(stringResource(LocalWearableStrings.current.secondaryLinkAction))
            }
        }

        // The same enabled value drives both the colors built above and LinkText's own enabled
        // flag, so the look and the click handling stay in step.
        LinkText(
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .fillMaxWidth(),
            text = text,
            enabled = enabled,
            onClick = onLinkClick
        )
    }
}

@Composable
fun WearableSelectionScreen(
    viewModel: PairBluetoothWearableViewModel
) {
    // System back and the top bar's back arrow both call viewModel::onBack, so they behave the
    // same.
    BackHandler(onBack = viewModel::onBack)
    OnLifecycleEvents(onCreate = viewModel::onCreate)

    // Every child below reads its fields from this one snapshot of the state.
    val state = viewModel.uiState.value

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { WearableTopBar(onBack = viewModel::onBack) },
        backgroundColor = LocalColors.current.background
    ) { padding ->
        WearableSelectionContent(
            modifier = Modifier.padding(padding),
            isSearching = state.isSearching,
            isBusy = state.isBusy,
            wearables = state.wearablesSelections,
            selectedWearable = state.selectedWearable,
            onSelect = viewModel::onWearableSelected,
            onLinkClick = viewModel::onLinkClick,
            onPairClick = viewModel::onPairingSelected
        )
    }

    // With nothing selected the name falls back to an empty string. The label is then the prefix,
    // two spaces and the suffix, for example "P" + " " + "" + " " + "S".
    val selectedWearable = state.selectedWearable
    // isMoveUnit picks between two AllSetSheet calls. Only the else branch passes the
    // discover-band text, the isDiscoveringBand flag and onDiscoverBand.
    if (!state.isMoveUnit) {
        AllSetSheet(
            state.showAllSet,
            stringResource(LocalWearableStrings.current.allSetTitle),
            buildPairingLabel(selectedWearable?.name ?: ""),
            2131231853,
            onPrimaryClick = viewModel::onAllSet
        )
    } else {
        // Read once here so the title, the override check and the fallback text all come from the
        // same strings object.
        val strings = LocalWearableStrings.current
        AllSetSheet(
            state.showAllSet,
            stringResource(strings.allSetTitle),
            buildPairingLabel(selectedWearable?.name ?: ""),
            2131231853,
            // The override text is used when the strings provide one.
            strings.discoverBandTextOverride ?: strings.discoverBandText,
            state.isDiscoveringBand,
            strings.discoverBandText,
            viewModel::onDiscoverBand,
            viewModel::onAllSet,
            viewModel::onAllSet
        )
    }

    // The dialog is composed on every pass, and state.showError decides whether it appears.
    ErrorDialog(
        state.showError,
        image = 2131231852,
        onCancel = viewModel::onCancelError,
        onContactSupport = viewModel::onContactSupport
    )
}

@Composable
fun ColumnScope.SearchingPlaceholder() {
    // weight(1f) makes this Column take the height left in the parent Column. That is why
    // Arrangement.Center can center the loader vertically, and why the function needs a
    // ColumnScope receiver.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center
    ) {
        Loader(
            animation = WearableSelectionDefaults.loader,
            textStyle = LocalTextStyles.current.label
        )
    }
}

@Composable
fun ColumnScope.WearableList(
    wearables: List<Device2>,
    selectedWearable: Device2?,
    onSelect: (Device2) -> Unit
) {
    // The weight lets the list fill the remaining height and scroll inside it instead of pushing
    // past the parent's bounds.
    LazyColumn(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)
    ) {
        // isSelected uses ==, so highlighting relies on Device2 equality. Each row's click passes
        // its own item to onSelect.
        items(wearables) { wearable ->
            WearableItem(
                wearable = wearable,
                isSelected = wearable == selectedWearable,
                onClick = { onSelect(wearable) }
            )
        }
    }
}

@Composable
fun SearchingHeader(isSearching: Boolean) {
    // The row height is fixed to headerHeight, and the spinner is sized to that same value.
    // Showing or hiding the spinner therefore never changes the header height, and SpaceBetween
    // keeps the title at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.headerBottomPadding)
            .height(WearableSelectionDefaults.headerHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(LocalWearableStrings.current.searchingTitle),
            color = LocalColors.current.title,
            style = LocalTitleTypography.current.body
        )
        if (isSearching) {
            CircularProgressIndicator(
                modifier = Modifier.size(WearableSelectionDefaults.headerHeight),
                color = LocalColors.current.progress,
                strokeWidth = Dimens.progressStrokeWidth
            )
        }
    }
}

@Composable
fun buildPairingLabel(wearableName: String): androidx.compose.ui.text.AnnotatedString {
    // Only the prefix, the name and the two spaces get the body style. The suffix is appended
    // outside withStyle, so it carries no span style and takes whatever style the consuming Text
    // applies.
    return buildAnnotatedString {
        withStyle(LocalTypography.current.body.toSpanStyle()) {
            append(stringResource(LocalWearableStrings.current.pairedPrefix))
            append(" ")
            append(wearableName)
            append(" ")
        }
        append(stringResource(LocalWearableStrings.current.pairedSuffix))
    }
}
