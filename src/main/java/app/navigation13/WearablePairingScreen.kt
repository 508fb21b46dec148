/*
 * Composes the wearable pairing screen from a WearablePairingActions view model. PairingScreen
 * reads the current state, routes system back and resume to the view model, and fills a Scaffold
 * with a toolbar, a connect button and the content. Click handlers are action objects that wrap
 * the same view model. PairingContent shows a header image and a searching row with an optional
 * spinner, then either a shimmer placeholder or the device list.
 */
package app.navigation13

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.button.PrimaryButton
import app.ui.components4.IconComponent
import app.ui.components4.ListItem
import app.ui.dimens11.Dimens
import app.ui.layout.VerticalSpacer
import app.ui.lifecycle.LifecycleEffect
import app.ui.loading.shimmer
import app.ui.screens3.Toolbar
import app.wearable.PairingStyle
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.Device as Device2

@Composable
fun PairingScreen(viewModel: WearablePairingActions) {

    // This is read once per composition, so the device list and the flag passed to PairingContent
    // come from this single snapshot.
    val state = viewModel.state.value

    // System back goes to onBack, while the toolbar arrow uses BackAction instead, so the two
    // paths call different view model methods.
    BackHandler(onBack = viewModel::onBack)
    // onResume is handed to LifecycleEffect, so the view model is told when the screen resumes.
    LifecycleEffect(onResume = viewModel::onResume)
    // systemBarsPadding keeps the scaffold clear of the system bars, and Scaffold's inner padding
    // is forwarded to PairingContent.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { TopAppBar(onBackClick = BackAction(viewModel), onActionClick = MbandSelectAction(viewModel)) },
        bottomBar = { ActionButton(onClick = RetryAction(viewModel)) },
        backgroundColor = ThemeLocals.colors.current.background,
    ) { padding ->
        PairingContent(padding, state.devices, state.bool, WearableSelectAction(viewModel))
    }
}

@Composable
fun TopAppBar(onBackClick: () -> Unit, onActionClick: () -> Unit) {
    // The caller's back callback goes in as navigationIcon, and onBackButtonClick gets a no-op
    // lambda.
    Toolbar(
        iconRes = R.drawable.ic_arrow_left,
        enabled = true,
        color = ThemeLocals.colors.current.background,
        contentColor = ThemeLocals.colors.current.textPrimary,
        navigationIcon = onBackClick,
        onBackButtonClick = { },
        actions = {
            TextButton(onClick = onActionClick) {
                Text(stringResource(R.string.screen_step_tracker_day_new_action))
            }
        }
    )
}

@Composable
fun ActionButton(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.m),
        text = stringResource(R.string.devices_connect_button_label),
        onClick = onClick
    )
}

/**
 * showDivider only decides whether the progress spinner appears next to the searching text; no
 * divider is drawn from it.
 */
@Composable
fun PairingContent(
    paddingValues: PaddingValues,
    devices: List<Device2>,
    showDivider: Boolean,
    onSelect: (Device2) -> Unit
) {
    // Scaffold padding is applied before the extra horizontal Dimens.m, so the bars are cleared
    // first and then both sides get the same inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = Dimens.m)
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The image takes 80% of the row width and is centred by the Box; it has an empty
            // contentDescription.
            Image(
                painter = painterResource(R.drawable.bg_wearable),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(0.8f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.devices_looking_for_devices_body),
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.typography.current.body
            )
            // Progress indicator while the search is running
            if (showDivider) {
                CircularProgressIndicator(
                    modifier = Modifier.size(PairingStyle.progressSize),
                    color = ThemeLocals.colors.current.accent,
                    strokeWidth = Dimens.strokeWidth
                )
            }
        }
        VerticalSpacer(Modifier.height(Dimens.m))
        Column {
            // An empty list shows the shimmer placeholder; both branches use weight(1f) to fill
            // the height below the header.
            if (devices.isEmpty()) EmptyState() else showWearableList(devices, onSelect)
        }
    }
}

@Composable
fun ColumnScope.showWearableList(list: List<Device2>, onSelect: (Device2) -> Unit) {
    // weight(1f) gives the list the remaining column height, so it scrolls inside that space
    // rather than measuring to its full content height.
    LazyColumn(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.m),
    ) {
        // Each device becomes its own item keyed by id; LazyColumn rejects duplicate keys, so ids
        // must be unique within the list.
        list.forEachIndexed { index, wearable ->
            item(key = wearable.id) {
                Column {
                    ListItem(
                        leadingComponent = {
                            IconComponent(
                                tint = ThemeLocals.colors.current.textPrimary,
                                modifier = Modifier
                                    .padding(Dimens.m)
                                    .size(Dimens.keynoteSize),
                            )
                        },
                        headlineText = wearable.name.ifEmpty { stringResource(R.string.devices_generic_name) },
                        trailingComponent = {
                            IconComponent(
                                tint = ThemeLocals.colors.current.textPrimary,
                                modifier = Modifier
                                    .padding(Dimens.m)
                                    .size(Dimens.keynoteSize),
                            )
                        },
                        onClick = { onSelect(wearable) }
                    )
                    // Dividers go only between items: with three devices, indexes 0 and 1 get one
                    // and index 2 does not.
                    if (index < list.size - 1) {
                        Divider(modifier = Modifier.padding(horizontal = Dimens.l))
                    }
                }
            }
        }
    }
}

@Composable
fun ColumnScope.EmptyState() {
    Column(modifier = Modifier.weight(1f)) {
        shimmer(backgroundColor = PairingStyle.placeholderColor, radius = ThemeLocals.shapes.current.radiusL)
    }
}
