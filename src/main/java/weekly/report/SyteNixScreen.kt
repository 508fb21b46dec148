/*
 * Collects the view model's page state and progress, forwards lifecycle, tap and button callbacks,
 * and shows a toast whenever the state carries one. The content composable first waits for a size
 * measured during drawing by onSizeMeasured. It then animates a list of shapes: each new triggers
 * list restarts a 0-to-1 progress animation, and while it runs the drawn shapes are interpolated
 * from previousTriggers towards triggers. Scaffold draws those shapes behind the pager, and
 * SyteNixPager receives the mutable trigger, previous-trigger and overlay states.
 */
package weekly.report

import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize

@Composable
fun SyteNixScreen(viewModel: SyteNixViewModel) {
    // Progress is handed on as a lambda, so its value is read only where currentProgress is
    // invoked and not during this composition.
    val progress = viewModel.progress.collectAsState()
    OnLifecycleEvents(
        onResume = viewModel::onResume,
        onPause = viewModel::onPause,
    )
    val state by viewModel.state

    SyteNixScreenContent(
        pages = state,
        showEarnedStars = viewModel.overlay.isVisibleNow(),
        tapActions = TapActions(
            viewModel::onTap,
            viewModel::onTapBack,
            viewModel::onHold,
            viewModel::onRelease,
        ),
        currentProgress = { progress.value },
        onClose = viewModel::onClose,
        onPrimary = viewModel::onActionPrimaryButtonClick,
        onSecondary = viewModel::onActionTextButtonClick,
    )
    // A toast appears only while toastDataConfig is non-null, and dismissing it goes back to
    // hideToast.
    state.toastDataConfig?.let { toastConfig ->
        CustomToast(
            modifier = Modifier.systemBarsPadding(),
            config = toastConfig,
            onDismiss = viewModel::hideToast,
        )
    }
}

@Composable
fun WeeklyReportTopBar(
    @StringRes titleResId: Int,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    val title = stringResource(titleResId)
    TopNavigationHost(
        config = TopNavigationConfigs.createWithActions(
            title = title,
            onBackClick = onClose,
            backgroundColor = AppColors.current.backgroundPrimary,
        ),
        modifier = modifier,
    )
}

@Composable
fun SyteNixScreenContent(
    pages: SyteNixUiState,
    showEarnedStars: Boolean,
    tapActions: TapActions,
    currentProgress: () -> Float,
    onClose: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    Box {
        // The size starts at the sizeUnmeasured sentinel, which the check below compares against.
        val measuredSize = remember { mutableStateOf(DpSize(Dimens.sizeUnmeasured, Dimens.sizeUnmeasured)) }
        onSizeMeasured(measuredSize.value) { newSize -> measuredSize.value = newSize }
        // Nothing is laid out until the first measurement has arrived
        if (measuredSize.value.width == Dimens.sizeUnmeasured) return

        // The centre is half the measured dp size converted to pixels; a 360 dp width gives the
        // pixel value of 180 dp.
        val centerX = dpToPx(measuredSize.value.width / 2)
        val centerY = dpToPx(measuredSize.value.height / 2)
        // There are no remember keys, so the initial shape stays at the first measured centre even
        // if the size changes later.
        val triggers = remember { mutableStateOf(listOf(AnimatedShape(Offset(centerX, centerY)))) }
        val colors = AppColors.current.accentPrimary to AppColors.current.accentSecondary
        val previousTriggers = remember { mutableStateOf(emptyList<AnimatedShape>()) }
        val overlayVisible = remember { mutableStateOf(false) }
        val progress = remember { Animatable(0f) }

        // The effect is keyed on the list, so assigning a new triggers list cancels any running
        // animation and starts again.
        LaunchedEffect(triggers.value) {
            if (triggers.value.isEmpty()) return@LaunchedEffect
            // A zero-length tween snaps progress back to 0 before the overlay turns on, so
            // interpolation starts from the previous shapes.
            progress.animateTo(0f, animationSpec = tween(0))
            overlayVisible.value = true
            // The base duration of 800 ms is scaled by the first shape's durationFactor and
            // truncated; a factor of 1.5 gives 1200 ms.
            progress.animateTo(1f, animationSpec = tween((800 * triggers.value[0].durationFactor).toInt()))
            // This line is skipped when the effect is cancelled by a newer list, because the new
            // run turns the overlay back on.
            overlayVisible.value = false
        }

        // While the overlay animates, each shape moves from its previous state towards its target
        val drawnTriggers = remember(progress.value) {
            // While the overlay is hidden, the previous shapes are drawn unchanged.
            if (!overlayVisible.value) {
                previousTriggers.value
            } else {
                val from = previousTriggers.value
                val fraction = progress.value
                val interpolated = ArrayList<AnimatedShape>()
                triggers.value.forEachIndexed { index, target ->
                    if (from.size > index) {
                        val start = from[index]
                        // The interpolation is linear: a start x of 100, a target of 200 and a
                        // fraction of 0.25 give 125.
                        val x = (target.center.x - start.center.x) * fraction + start.center.x
                        val y = (target.center.y - start.center.y) * fraction + start.center.y
                        interpolated.add(
                            target.copy(
                                center = Offset(x, y),
                                radius = (target.radius - start.radius) * fraction + start.radius,
                                alpha = (target.alpha - start.alpha) * fraction + start.alpha,
                                scale = (target.scale - start.scale) * fraction + start.scale,
                            ),
                        )
                    } else {
                        // A target with no previous shape at its index shows at its final values
                        // at once, and previous shapes beyond the target count are dropped.
                        interpolated.add(target.copy())
                    }
                }
                interpolated
            }
        }

        // Because drawBehind comes before systemBarsPadding, the shapes are drawn across the
        // unpadded bounds.
        Scaffold(
            modifier = Modifier
                .background(AppColors.current.backgroundSecondary)
                .drawBehind { drawShapes(drawnTriggers, colors) }
                .systemBarsPadding(),
            containerColor = AppColors.current.backgroundPrimary,
        ) { paddingValues ->
            SyteNixPager(
                paddingValues = paddingValues,
                tapActions = tapActions,
                pages = pages,
                onClose = onClose,
                currentProgress = currentProgress,
                measuredSize = measuredSize,
                drawnTriggers = drawnTriggers,
                showEarnedStars = showEarnedStars,
                onPrimary = onPrimary,
                onSecondary = onSecondary,
                overlayVisible = overlayVisible,
                previousTriggers = previousTriggers,
                triggers = triggers,
            )
        }
    }
}

@Composable
fun onSizeMeasured(size: DpSize, onMeasure: (DpSize) -> Unit) {
    // The lambda is keyed on size so it always compares against the latest value, and it reports
    // only when the drawn size differs, which avoids repeated state writes.
    val onDraw: DrawScope.() -> Unit = remember(size) {
        {
            val measured = DpSize(this.size.width.toDp(), this.size.height.toDp())
            if (measured != size) onMeasure(measured)
        }
    }
    // fillMaxSize makes the measured size match the constraints the parent Box passes down.
    Box(
        modifier = Modifier.fillMaxSize().drawBehind(onDraw),
    )
}
