/*
 * Bundles several composable bodies behind one (Composer, Int) -> Unit type, chosen by index and
 * fed two untyped arguments that each branch casts to the types it needs. Index 0 re-runs
 * showNavGraph, and 1 and 2 call TitleText and ChatCardContent. Index 3 composes the home content,
 * 4 the chat screen with its warning banner and intro, and 5 the session list; every other value
 * composes a total-time stat. Branches from 3 on check the changed flags and skip their group when
 * nothing needs redrawing. Their remembered callbacks are rebuilt only when the objects they
 * capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation9

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import api.ApiResponse
import app.cbt.msat.CbtSessionMsatViewModel
import app.desk.chat.TorbeToChatIntro
import app.exercise.history.StatValue
import app.pair.actionBarPadding
import app.navigation18.ActivityNavigationObserver
import app.text.TitleText
import app.ui.dimens11.Dimens
import callbacks.NavigatorCallback
import quavovik.QuavoVikHost
import desknav.QuavoVikNavigator
import feedback.SendbirdWarningBanner
import handlers.StateNavigatorCallback
import home.ContentLayout
import app.home.viewmodel.HomeViewModel
import homecontent.HomeContentLambda
import dashboard.home.datafactory.HomeDataUiState
import listcontent.ListContentLambda
import spacing.rememberListArrangement
import support.notification.ChatCardContent

/**
 * Composable bodies and restart blocks of several screens, picked by [index].
 */
class ScreenLambda(val index: Int, val first: Any?, val second: Any?) : (Composer, Int) -> Unit {

    /**
     * The argument order differs from the primary constructor, and changed is accepted but not
     * stored, so it has no effect on invoke.
     */
    constructor(first: Any?, changed: Int, index: Int, second: Any?) : this(index, first, second)

    /**
     * Any index outside 0 to 5 falls through to the stat branch, so a wrong index shows up only as
     * a cast failure when first or second is not a String.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Passes updateChangedFlags(1) regardless of the changed value this lambda was
                // invoked with; branches 1 and 2 do the same.
                showNavGraph(first as NavController, second as ActivityNavigationObserver, composer, updateChangedFlags(1))
            }
            1 -> {
                TitleText(first as String, second as TextStyle, composer, updateChangedFlags(1))
            }
            2 -> {
                ChatCardContent(updateChangedFlags(1), composer, first as Modifier, second as String)
            }
            3 -> {
                val state = first as HomeDataUiState
                val viewModel = second as HomeViewModel
                // The first argument is false only when the low two bits of changed equal 2;
                // together with the lowest bit it decides between composing and skipToGroupEnd,
                // and the later branches use the same check.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Both float arguments are zero, and the content is built from
                    // HomeContentLambda over state and viewModel.
                    ContentLayout(
                        0.0f,
                        0.0f,
                        a1.j_2.c(-1426546855, HomeContentLambda(state, viewModel, 0), composer),
                        composer,
                        384,
                        3
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val screen = first as QuavoVikHost
                val navigator = second as QuavoVikNavigator
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val viewModel = screen.viewModel
                    val showIntro = N3.b_2.c(viewModel.showIntro, composer).value as Boolean
                    val warningEnabled = N3.b_2.c(viewModel.warningEnabled, composer).value as Boolean

                    // Box node that holds the warning banner and, when shown, the intro
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // Composing a UI node needs an applier; without one, invalidApplier is called
                    // before any node work starts.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created from the factory; on later
                    // passes the existing node is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    S0.F1_2.c(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    S0.F1_2.c(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, so an unchanged hash is not rewritten on
                    // every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, ComposeUiNode.SetModifier, materialized)

                    // The banner is shown only while the intro is hidden: warningEnabled true with
                    // showIntro true yields false, so the two never appear together.
                    val showWarning = warningEnabled && !showIntro
                    // Each of the three view model callbacks is a bound reference remembered in
                    // its own slot, in this fixed order, and is recreated only when viewModel
                    // changes; reordering them or making one conditional would misalign the
                    // remembered slots.
                    val clickChanged = composer.changed(viewModel)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        val reference = viewModel::onWarningBannerClick
                        composer.updateRememberedValue(reference)
                        onClick = reference
                    }
                    val onWarningClick = onClick as () -> Unit
                    val dismissChanged = composer.changed(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        val reference = viewModel::onWarningBannerDismissed
                        composer.updateRememberedValue(reference)
                        onDismiss = reference
                    }
                    val onWarningDismiss = onDismiss as () -> Unit
                    val permissionChanged = composer.changed(viewModel)
                    var updatePermissionState = composer.rememberedValue()
                    if (permissionChanged || updatePermissionState === Composer.Empty) {
                        updatePermissionState = viewModel::updatePermissionState
                        composer.updateRememberedValue(updatePermissionState)
                    }
                    SendbirdWarningBanner(
                        null,
                        false,
                        showWarning,
                        onWarningClick,
                        onWarningDismiss,
                        updatePermissionState as (Boolean) -> Unit,
                        composer,
                        0,
                        3
                    )
                    // The two replace groups use different keys, so switching showIntro creates or
                    // discards the intro's remembered callbacks as a unit instead of shifting
                    // later slots.
                    if (showIntro) {
                        composer.startReplaceGroup(-1977844983)
                        val skipChanged = composer.changed(navigator)
                        var onSkip = composer.rememberedValue()
                        if (skipChanged || onSkip === Composer.Empty) {
                            onSkip = NavigatorCallback(navigator, 6)
                            composer.updateRememberedValue(onSkip)
                        }
                        val skip = onSkip as () -> Unit
                        // onContinue captures both screen and navigator, so it is rebuilt when
                        // either changes, while onSkip depends only on navigator.
                        val continueChanged = composer.changed(screen) or composer.changed(navigator)
                        var onContinue = composer.rememberedValue()
                        if (continueChanged || onContinue === Composer.Empty) {
                            onContinue = StateNavigatorCallback(1, screen, navigator)
                            composer.updateRememberedValue(onContinue)
                        }
                        // showIntro is always true at this point.
                        TorbeToChatIntro(null, showIntro, skip, onContinue as () -> Unit, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    // Closes whichever replace group was started, then the Box node opened above.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val viewModel = first as CbtSessionMsatViewModel
                val response = second as ApiResponse
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Both paddings come after fillMaxSize and actionBarPadding, so they inset the
                    // list inside the full area below the action bar.
                    val modifier = Modifier
                        .fillMaxSize()
                        .actionBarPadding()
                        .padding(horizontal = Dimens.screenPadding)
                        .padding(bottom = Dimens.bottomPadding)
                    val arrangement = rememberListArrangement(composer)
                    // The content lambda is rebuilt when viewModel changes or when response is a
                    // different instance, because changedInstance compares by identity rather than
                    // equality.
                    val invalid = composer.changed(viewModel) or composer.changedInstance(response)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = ListContentLambda(5, viewModel, response)
                        composer.updateRememberedValue(content)
                    }
                    LazyColumn(
                        modifier,
                        null,
                        null,
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        content as LazyListScope.() -> Unit,
                        composer,
                        0,
                        494
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Fallback for every unmatched index: value and unit are shown by StatValue next
                // to fixed label and value strings.
                val value = first as String
                val unit = second as String
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    StatValue(
                        null,
                        "exercise_history_results_total_time_label",
                        "exercise_history_results_total_time_value",
                        value,
                        unit,
                        composer,
                        432
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
