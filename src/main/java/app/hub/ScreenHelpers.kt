/*
 * Collects stateless top-level helpers for a Compose app. Some are composables that wrap a
 * checkbox row, a loader, navigation hosts, a file picker and lazy-item slots. Others are plain
 * functions that reduce score lists to medians, intensity levels and summary numbers, or map a
 * chat config response onto the app's chat settings with a rebuilt attachment menu. One routine
 * copies type parameters onto a new declaration and substitutes their bounds, and is reached here
 * through createSubstitutor. No state is kept between calls; initializeTypeParameters is the only
 * function that mutates objects it is given.
 */
package app.hub

import AI.h_2
import BF.a_2
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.U_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.l_2
import androidx.fragment.app.u_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.domain.ChatConfigs
import app.chat.domain.ChatEmojis
import app.chat.domain.ChatInputMenu
import appearance.RowStyle
import chat.configs.ChatConfigsResponse
import com.talratix.guarda.chat.logic.configs.InputMenuOption
import com.talratix.guarda.mind.session.logic.domain.IntensityLevel
import app.ui.dimens11.Dimens
import entry.LaunchParams
import extensions.orFalse
import i5.J_2
import java.io.Closeable
import java.io.IOException
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.Z_2
import kotlin.reflect.jvm.internal.impl.types.g0_2
import kotlin.reflect.jvm.internal.impl.types.h0_2
import kotlin.reflect.jvm.internal.impl.types.i0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingViewModel
import mainflow.MainFlowRoute
import mainflow.mainFlowGraph
import mime.isPdfMime
import navigation.AppNavHost
import progress.FullScreenLoader
import rows.SelectableRow
import sessionsetup.medianInt
import sideflow.SideFlowRoute
import sideflow.sideFlowGraph
import startup.ActivityInitializer
import stats.ScoreStats
import wK.P_2
import wK.f_2
import zK.Q_2
import zK.k_2
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.R
import app.navigation18.ActivityNavigationObserver
import app.navigation.AppNavHost as HubAppNavHost
import app.navigation.HubDestinations
import app.ui.ShowSummaryCard
import app.ui.alpha10Accent
import app.ui.formatCountLabel
import app.compose.screen.ThemeLocals.LocalAppColors
import java.util.concurrent.CancellationException
import s7.n_2

object ScreenHelpers : ActivityInitializer {
    override fun initialize(host: u_2) {}
}

@Composable
fun CheckOptionRow(
    style: RowStyle?,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    enabled: Boolean = true,
    text: String,
    description: Any?,
    height: Dp = Dimens.rowHeight,
) {
    // The Checkbox gets a null callback, so taps are handled only by the row's onCheckedChange and
    // the box just mirrors checked.
    SelectableRow(
        style = style,
        checked = checked,
        onCheckedChange = onChecked,
        enabled = enabled,
        text = text,
        description = description,
        height = height,
        trailingContent = { Checkbox(checked = checked, onCheckedChange = null) },
    )
}

@Composable
fun MainFlowNavHost(navController: J_2, launchParams: LaunchParams?, onBackButtonClick: () -> Unit) {
    // The graph builder receives launchParams and the back callback unchanged; the host always
    // starts at MainFlowRoute.
    AppNavHost(navController = navController, startDestination = MainFlowRoute) {
        mainFlowGraph(launchParams, onBackButtonClick)
    }
}

@Composable
fun SideFlowNavHost(navController: J_2, launchParams: LaunchParams?, onBackAction: () -> Unit) {
    // The context is read here because composition locals are readable only during composition,
    // and is then captured by the graph builder lambda.
    val context = LocalContext.current
    AppNavHost(navController = navController, startDestination = SideFlowRoute) {
        sideFlowGraph(context, launchParams, onBackAction)
    }
}

@Composable
fun LoadingOverlay(viewModel: LoadingViewModel) {
    // When isLoading is false nothing is emitted, so the overlay takes no space.
    if (viewModel.uiState.value.isLoading) {
        FullScreenLoader()
    }
}

/**
 * Returns the median of the first window as a baseline, paired with the lowest median
 * among the half-overlapping windows that follow it, or null when there are too few values.
 */
fun medianBaselineAndMinimum(values: ArrayList<Int>): Pair<Int, Int?>? {
    // Fewer than 30 values gives null. With 30 to 44 values the pair has a baseline but a null
    // minimum, because no later window reaches half size.
    if (values.size < 30) return null
    // Example with 100 values: windows are 30 long and step 15. The baseline is the median of the
    // first 30, and windows start at 30, 45, 60, 75, 90 and 100. Those at 90 and 100 hold 10 and 0
    // values and are dropped, so four windows compete for the minimum.
    val windowSize = if (values.size >= 300) 60 else 30
    val stepSize = windowSize / 2
    val baseline = values.take(windowSize).medianInt()
    val windows = ArrayList<List<Int>>()
    // The range includes values.size; subList(size, size) is an empty list, not an error, and the
    // size check then skips it.
    for (start in windowSize..values.size step stepSize) {
        val window = values.subList(start, min(start + windowSize, values.size))
        // Trailing windows shorter than half a window are skipped
        if (window.size >= stepSize) {
            windows.add(window)
        }
    }
    val minimum = windows.minOfOrNull { it.medianInt() }
    return Pair(baseline, minimum)
}

fun closeQuietly(closeable: Closeable?) {
    // A null closeable is a no-op. Only IOException is swallowed; runtime exceptions from close
    // still propagate.
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            // Ignored on purpose
        }
    }
}

fun layoutIdOf(measurable: U_2): String? {
    // A failed cast yields null instead of throwing, so the function returns null as well.
    val parentData = measurable.f() as? l_2
    return parentData?.a()
}

/**
 * Both limits truncate toward zero. With maxScore 100, scores up to 59 are RESTORE, 60 to 74
 * MOOD_BOOST and 75 or more RESILIENCE. With maxScore 30 the limits become 17 and 22. The branch
 * order matters because both tests use less-or-equal.
 */
fun intensityLevelFor(score: Int, maxScore: Int): IntensityLevel {
    val moodBoostLimit = (maxScore * 0.74).toInt()
    return when {
        score <= (0.59 * maxScore).toInt() -> IntensityLevel.RESTORE
        score <= moodBoostLimit -> IntensityLevel.MOOD_BOOST
        else -> IntensityLevel.RESILIENCE
    }
}

fun scoreStats(list: ArrayList<Pair<IntensityLevel, Int>>, level: IntensityLevel): ScoreStats? {
    val scores = list.filter { it.first == level }.map { it.second }
    // Null means no score at that level, never a zero-filled result.
    if (scores.isEmpty()) return null
    // The average is truncated, so scores 3 and 4 give 3.
    return ScoreStats(scores.min(), scores.max(), scores.average().toInt(), scores.size)
}

fun countIntensity(list: List<IntensityLevel>, intensity: IntensityLevel): Int? {
    // An empty list gives null, while a non-empty list without matches gives 0, which keeps "no
    // data" apart from "none of this level".
    if (list.isEmpty()) return null
    return list.count { it == intensity }
}

fun ViewModel.launchAfterShortDelay(action: (suspend () -> Unit)?) {
    // The coroutine belongs to viewModelScope, so if the view model is cleared within the 200 ms
    // the action never runs; a null action still waits and then does nothing.
    viewModelScope.launch {
        delay(200L)
        action?.invoke()
    }
}

fun createSubstitutor(
    originalTypeParameters: List<P_2>,
    originalSubstitution: h0_2,
    newContainingDeclaration: f_2,
    newTypeParameters: ArrayList<k_2>
): TypeSubstitutor {
    // Passing null switches off change tracking; a null result, which comes from a bound that
    // could not be substituted, becomes an AssertionError.
    return initializeTypeParameters(
        originalTypeParameters,
        originalSubstitution,
        newContainingDeclaration,
        newTypeParameters,
        null
    ) ?: throw AssertionError("Substitution failed")
}

fun initializeTypeParameters(
    originalTypeParameters: List<P_2>,
    originalSubstitution: h0_2,
    newContainingDeclaration: f_2,
    result: MutableList<k_2>,
    wereChanges: BooleanArray?
): TypeSubstitutor? {
    val mutableSubstitution = HashMap<Any, Any>()
    val substitutedDescriptors = HashMap<P_2, k_2>()
    var index = 0
    // Every new descriptor must exist before any bound is substituted, because a bound can name a
    // type parameter declared after its own and the substitution map needs every replacement.
    for (descriptor in originalTypeParameters) {
        // Each copy gets the new containing declaration and its position in the list as its index.
        val substituted = Q_2.K0(
            newContainingDeclaration,
            descriptor.annotations,
            descriptor.x(),
            descriptor.A(),
            descriptor.name,
            index,
            descriptor.L()
        )
        mutableSubstitution[descriptor.i()] = g0_2(substituted.n())
        substitutedDescriptors[descriptor] = substituted
        result.add(substituted)
        index++
    }
    val substitution = Z_2(mutableSubstitution)
    // Two substitutors share the new mapping: one over the original substitution, one over that
    // substitution wrapped in i0_2; only the first is returned.
    val substitutor = TypeSubstitutor.f(originalSubstitution, substitution)
    val varianceSubstitutor = TypeSubstitutor.f(i0_2(originalSubstitution), substitution)
    // Duplicates in originalTypeParameters make this loop visit the same copy twice, and the
    // second visit throws the already-initialized error.
    for (descriptor in originalTypeParameters) {
        val substituted = substitutedDescriptors[descriptor] as Q_2
        for (upperBound in descriptor.upperBounds) {
            val classifier = upperBound.J0().l()
            val boundSubstitutor = if (classifier is P_2 && h_2.j(classifier, null, null)) {
                substitutor
            } else {
                varianceSubstitutor
            }
            // Bounds are substituted in out position. A null result returns null at once, leaving
            // result already filled with every copy and some bounds possibly attached.
            val substitutedBound = boundSubstitutor.j(upperBound, Variance.OUT_VARIANCE) ?: return null
            // The check is by identity, and the flag is only ever set, never cleared, so the
            // caller must pass a false first element.
            if (substitutedBound !== upperBound && wereChanges != null) {
                wereChanges[0] = true
            }
            if (substituted.H) {
                throw IllegalStateException("Type parameter descriptor is already initialized: " + substituted.M0())
            }
            // Bounds for which a_2.h returns true are not attached to the copy.
            if (a_2.h(substitutedBound)) {
                continue
            }
            substituted.C.add(substitutedBound)
        }
        if (substituted.H) {
            throw IllegalStateException("Type parameter descriptor is already initialized: " + substituted.M0())
        }
        // Setting H closes the copy to further bounds; the checks above make any later attempt
        // throw.
        substituted.H = true
    }
    return substitutor
}

fun ChatConfigsResponse.toUploadConfig(hasPendingMessages: Boolean): ChatConfigs {
    val config = this.config
    // Each nullable feature flag defaults to false; hasPendingMessages is taken from the caller,
    // not the response.
    return ChatConfigs(
        featureVideoUpload = config.featureVideoUpload.orFalse(),
        featureImageUpload = config.featureImageUpload.orFalse(),
        featureDocumentUpload = config.featureDocumentUpload.orFalse(),
        featureDiagnosticsData = config.featureDiagnosticsData.orFalse(),
        featureAutoRelease = config.featureAutoRelease.orFalse(),
        featureArchive = config.featureArchive.orFalse(),
        hasPendingMessages = hasPendingMessages,
        coachingAlternateProviderEnabled = config.coachingAlternateProviderEnabled.orFalse(),
        aiComplete = config.aiComplete.orFalse(),
        inputMenu = when (val menu = config.inputMenu) {
            // A missing menu yields the default ChatInputMenu, not an empty enabled one.
            null -> ChatInputMenu()
            else -> {
                val attachedFileTypes = config.allowedFileTypes
                // Media kinds are inferred from MIME prefixes in allowedFileTypes, so "image/png"
                // counts as image and "video/mp4" as video.
                val hasImageFiles = attachedFileTypes.any
                { type -> type.startsWith("image/") }
                val hasPdfFiles = attachedFileTypes.any { type -> type.isPdfMime() }
                val hasVideoFiles = attachedFileTypes.any { type -> type.startsWith("video/") }
                val hasApplicationFiles = attachedFileTypes.any
                    { type -> type.startsWith("application/") }
                ChatInputMenu(
                    enabled = menu.isEnabled,
                    options = menu.options?.let { options ->
                        options
                            .filterNotNull()
                            .filter { option ->
                                when (option.value) {
                                    // Options are matched by value; anything other than camera,
                                    // photos or documents is dropped here even if the server sent
                                    // it.
                                    InputMenuOption.CAMERA.value -> hasImageFiles
                                    InputMenuOption.PHOTOS.value -> hasImageFiles || hasVideoFiles
                                    InputMenuOption.DOCUMENTS.value -> hasApplicationFiles
                                    else -> false
                                }
                            }
                            .toMutableList()
                            .let { filteredOptions ->
                                if (!hasVideoFiles) {
                                    // Without any video type the filtered list is used as is.
                                    filteredOptions
                                } else {
                                    // The media options are replaced by their video-capable variants
                                    val supportedMobileOptions = setOf(
                                        InputMenuOption.CAMERA,
                                        InputMenuOption.VIDEO,
                                        InputMenuOption.PHOTOS,
                                        InputMenuOption.PHOTOS_AND_VIDEOS,
                                        InputMenuOption.VIDEOS,
                                    )
                                    // Only options outside the media set survive, and they keep
                                    // their order ahead of the appended media options.
                                    val compatibleOptions = filteredOptions.filter { option ->
                                        option !in supportedMobileOptions
                                    }
                                    val hasCameraOption = filteredOptions.any
                                    { option -> option.value == InputMenuOption.CAMERA.value }
                                    val hasPhotosOption = filteredOptions.any
                                    { option -> option.value == InputMenuOption.PHOTOS.value }

                                    // Example: allowed types image/png and video/mp4 with options
                                    // camera, photos and documents. Documents is dropped for
                                    // lacking an application type, both media options remain, and
                                    // the menu becomes camera, video, photos-and-videos. If only
                                    // document and video types are allowed, the menu becomes
                                    // documents, video and videos even though the server listed no
                                    // video option.
                                    compatibleOptions + when {
                                        hasCameraOption && hasPhotosOption -> listOf(
                                            InputMenuOption.CAMERA,
                                            InputMenuOption.VIDEO,
                                            InputMenuOption.PHOTOS_AND_VIDEOS
                                        )
                                        hasPhotosOption -> listOf(
                                            InputMenuOption.VIDEO,
                                            InputMenuOption.PHOTOS_AND_VIDEOS
                                        )
                                        hasCameraOption -> listOf(
                                            InputMenuOption.CAMERA,
                                            InputMenuOption.VIDEO,
                                            InputMenuOption.VIDEOS
                                        )
                                        else -> listOf(
                                            InputMenuOption.VIDEO,
                                            InputMenuOption.VIDEOS
                                        )
                                    }
                                }
                            }
                    } ?: emptyList()
                )
            }
        },
        filteredEmojis = config.emojis.let { emojis ->
            when (emojis) {
                // Only the first six emojis of smallList are kept, and a null list gives an empty
                // one.
                null -> ChatEmojis()
                else -> ChatEmojis(
                    enabled = emojis.enabled,
                    favoriteEmojis = emojis.smallList?.take(6) ?: emptyList()
                )
            }
        },
        maxFileSizeMB = config.maxFileSizeMB,
        allowedFileTypes = config.allowedFileTypes,
        thresholdHours = config.thresholdHours,
        thresholdHoursOptions = config.thresholdHoursOptions ?: emptyList(),
        threadChatEnabled = config.threadChatEnabled.orFalse(),
        sendTriggerTimeMs = config.sendTriggerTimeMs?.takeIf { it > 0L } ?: 2_000L,
        intermediateTimeoutMs = config.intermediateTimeoutMs?.takeIf { it > 0L } ?: 1_000L
    )
}

@Composable
fun SettingsItemButton(name: String, description: String?, level: Int, progress: String?, onClick: () -> Unit) {
    // The subtitle is level formatted by formatCountLabel, not the raw number.
    val appState = formatCountLabel(level)
    val appColors = LocalAppColors.current
    ShowSummaryCard(
        title = name,
        subtitle = appState,
        arrowTint = appColors.iconTint,
        actionLabel = progress,
        actionDrawableRes = R.drawable.ic_settings_item,
        summary = description,
        subtitleColor = appColors.textSecondary,
        progressBarColor = alpha10Accent(appColors),
        onCardClicked = onClick
    )
}

@Composable
fun ShowHubNavHost(navController: i5.J_2, observer: ActivityNavigationObserver?) {
    val context = LocalContext.current
    HubAppNavHost(
        navController = navController,
        destinations = HubDestinations(),
        onNavigationEvent = { event -> observer?.navigate(context, event) }
    )
}

/**
 * This CancellationException has no cause constructor, so the cause is attached with initCause; a
 * null cause is allowed.
 */
fun wrapCancellation(message: String?, cause: Throwable?): CancellationException { val v = CancellationException(message); v.initCause(cause); return v }

@Composable
fun LaunchFilePicker(
    shouldLaunch: Boolean,
    mimeTypesList: List<String>,
    permissionsRequired: List<String>?,
    onPermissionsResolved: ((Boolean) -> Unit)?,
    onSuccess: (List<Uri>) -> Unit,
    onFilePickerOpened: () -> Unit
) {
    val launcher = rememberLauncherForActivityResult(l.c_2()) { uris -> onSuccess(uris) }
    val multiplePermissionsState = G8.e(permissionsRequired ?: emptyList())
    // The request is restarted whenever any of the four values read from the permissions state
    // changes.
    LaunchedEffect(multiplePermissionsState.d(), multiplePermissionsState.c(), multiplePermissionsState.a(), multiplePermissionsState.b()) {
        FilePickerPermissionRequest(multiplePermissionsState, onPermissionsResolved, launcher, mimeTypesList, onFilePickerOpened)
    }
    // Keyed on shouldLaunch, the handler runs again each time the flag flips, in either direction,
    // and receives the current value.
    LaunchedEffect(shouldLaunch) {
        FilePickerPermissionHandler(shouldLaunch, permissionsRequired, launcher, mimeTypesList, onFilePickerOpened, multiplePermissionsState, onPermissionsResolved)
    }
}

@Composable
fun ContentSlot(itemProvider: LazyLayoutItemProvider, stateHolder: Any?, index: Int, key: Any) {
    (stateHolder as SaveableStateHolder).SaveableStateProvider(key) {
        itemProvider.Item(index, key)
    }
}

/** Picks the main-axis part of a packed value: low 32 bits when vertical, high 32 bits otherwise. */
fun extractOrientationOffset(value: y0.v_2): Int { val dim = value.a() ; val offset = value.b() ; return if (dim == Orientation.Vertical) offset.toInt() else (offset shr 32).toInt() }

/** Number of bytes this string takes when encoded as UTF-8. */
fun String.utf8Length(): Long {
    // endIndex is always the string length, so both requirements hold on every call.
    val endIndex = length
    require(endIndex >= 0) { "endIndex < beginIndex: $endIndex < 0" }
    require(endIndex <= length) { "endIndex > string.length: $endIndex > $length" }
    var v = 0L
    var i = 0
    while (i < endIndex) {
        val c = this[i]
        // Example: "aé€" followed by one emoji written as a surrogate pair takes 1 + 2 + 3 + 4 =
        // 10 bytes.
        if (c < '\u0080') {
            v += 1
        } else if (c < '\u0800') {
            v += 2
        } else if (c < '\ud800' || c > '\udfff') {
            v += 3
        } else {
            val next = if (i + 1 < endIndex) this[i + 1] else '\u0000'
            // A valid surrogate pair takes four bytes; a lone surrogate is written as one replacement byte.
            if (c <= '\udbff' && next >= '\udc00' && next <= '\udfff') {
                v += 4
                i += 2
                continue
            }
            v += 1
        }
        i++
    }
    return v
}

class WallClock : n_2 {
    /**
     * Milliseconds since the Unix epoch from the system clock, which can jump when the device time
     * changes.
     */
    override fun g(): Long = System.currentTimeMillis()
}
