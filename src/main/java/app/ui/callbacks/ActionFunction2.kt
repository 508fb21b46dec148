/*
 * Implements two-argument callbacks whose branch is picked by kind, mostly Compose content lambdas
 * that receive a Composer and its changed-flags integer. Each branch casts the stored target to
 * the type it needs. It then either forwards to that target's composable or builds a small piece
 * of UI itself. The self-built branches skip work when the composer reports unchanged input, and
 * they remember their click lambdas across recompositions so the callbacks stay stable. One branch
 * instead reacts to a Boolean turning from false to true. Every branch returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.callbacks

import analytics.AnalyticsEvents
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import backnavigation.BackArrowButton
import backnavigation.BackNavigationViewModel
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.activation.journey.ui.VideoPlayerActivity
import com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity
import com.talratix.guarda.dashboard.academy.ui.interests.AcademyPersonalInterestsActivity
import com.talratix.guarda.login.ui.authentication.errors.passwordbroken.BrokenPasswordFragment
import com.talratix.guarda.login.ui.authentication.recoverpassword.success.RecoverPasswordSuccessFragment
import com.talratix.guarda.move.workout.preview.ui.WorkoutRotatePhoneActivity
import com.talratix.guarda.renravo.ui.RenravoActivity
import components.IconActionButton
import confirmdialog.ConfirmAction
import confirmdialog.ConfirmDialogHost
import controller.ScreenController
import controlleractions.ControllerAction
import app.ui.dimens11.Dimens
import feedback.FeedbackDialog
import functions.TwoArgFunction
import game.GameViewModel
import app.navigation13.PairMBandDeviceViewModel
import pairingui.acceptPermission
import app.ui.resources.ScreenHelper
import sessionlog.RemoveAnimationsJob
import texts.BHText
import toolbar.TitledActionButton
import app.injection.fragments.ToolbarFragment

class ActionFunction2 : TwoArgFunction {
    @JvmField val kind: Int
    /**
     * Typed as Any? because each branch expects a different class, so kind and target must be
     * paired correctly or invoke fails at the cast.
     */
    @JvmField val target: Any?

    // The first argument is accepted but not stored.
    constructor(arity: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Stores the view model as target, but the branch still depends only on kind, so kind must
     * name a branch whose cast accepts this object.
     */
    constructor(viewModel: BaseStateViewModel, kind: Int) {
        this.kind = kind
        this.target = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = target as RecoverPasswordSuccessFragment
                val composer = p1 as Composer
                // p2 is only type-checked here and in the other forwarding branches; the callee
                // always gets updateChangedFlags(1), not the caller's flags.
                p2 as Int
                fragment.ComposeContent(composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val toolbar = target as ToolbarFragment
                val composer = p1 as Composer
                p2 as Int
                TitledActionButton(toolbar, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val host = target as ConfirmDialogHost
                val composer = p1 as Composer
                val changed = p2 as Int
                // If bits 0 and 1 of changed equal 2 (for example changed = 6 gives 6 and 3 = 2),
                // the input counts as unchanged. When the composer also allows skipping, the body
                // is skipped through skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The three texts come from fixed string resource ids and are resolved through
                    // the composer each time the body runs.
                    val title = ScreenHelper.getStringResource(composer, 2131958665)
                    val message = ScreenHelper.getStringResource(composer, 2131958848)
                    val buttonText = ScreenHelper.getStringResource(composer, 2131958978)
                    // ConfirmAction is rebuilt only when a different host instance arrives or the
                    // slot is still empty. Recompositions with the same host therefore keep one
                    // callback instance.
                    val hostChanged = composer.changedInstance(host)
                    var onConfirm = composer.rememberedValue()
                    if (hostChanged || onConfirm === Composer.Empty) {
                        onConfirm = ConfirmAction(host, 0)
                        composer.updateRememberedValue(onConfirm)
                    }
                    FeedbackDialog(
                        null, null, false, false, null, null, null, title, message, null, null, null, buttonText, 0.0f,
                        onConfirm as () -> Unit, null, 0L, null, null, null, null, false, composer, 0, 0, 0, 66775039
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val activity = target as VideoPlayerActivity
                val composer = p1 as Composer
                p2 as Int
                activity.ScreenContent(composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val activity = target as RenravoActivity
                val composer = p1 as Composer
                p2 as Int
                activity.ScreenContent(composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val text = target as String
                val composer = p1 as Composer
                p2 as Int
                BHText(text, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val viewModel = target as PairMBandDeviceViewModel
                val composer = p1 as Composer
                p2 as Int
                acceptPermission(viewModel, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val viewModel = target as BackNavigationViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val backChanged = composer.changedInstance(viewModel)
                    // The composer matches remembered slots by position, so these two reads must
                    // keep their order. Reordering or dropping one would hand onBack's stored
                    // value to onCancel.
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === Composer.Empty) {
                        onBack = viewModel::onBack
                        composer.updateRememberedValue(onBack)
                    }
                    val onBackFunction = onBack as () -> Unit
                    // Each changedInstance call occupies its own slot, so the check is repeated
                    // here rather than reusing backChanged.
                    val cancelChanged = composer.changedInstance(viewModel)
                    var onCancel = composer.rememberedValue()
                    if (cancelChanged || onCancel === Composer.Empty) {
                        onCancel = viewModel::onCancel
                        composer.updateRememberedValue(onCancel)
                    }
                    BackArrowButton(onBackFunction, onCancel as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val activity = target as PhoenixChatActivity
                val composer = p1 as Composer
                p2 as Int
                activity.ScreenContent(composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val activity = target as WorkoutRotatePhoneActivity
                val composer = p1 as Composer
                p2 as Int
                activity.ScreenContent(composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val controller = target as ScreenController
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The size is read from Dimens on each run, while the icon is a fixed drawable
                    // id.
                    val size = Dimens.iconButtonSize
                    val controllerChanged = composer.changedInstance(controller)
                    var onClick = composer.rememberedValue()
                    if (controllerChanged || onClick === Composer.Empty) {
                        // The click handler is remembered per controller instance and rebuilt only
                        // when a different controller is passed.
                        onClick = ControllerAction(controller, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    IconActionButton(
                        null, 2131231220, size, null, 0L, null, false, onClick as () -> Unit, false, false, null,
                        composer, 0, 0, 1913
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val fragment = target as BrokenPasswordFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.ComposeContent(composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val viewModel = target as GameViewModel
                // Here p1 and p2 are the previous and current values of a Boolean, not a composer
                // and flags.
                val previous = p1 as Boolean?
                val current = p2 as Boolean
                // Fires only on a false-to-true change. (false, true) logs and launches, while
                // (null, true), (true, true) and any change to false do nothing.
                if (previous == false && current) {
                    val logger = viewModel.sessionDataLogger

                    // The event is tracked before the job is launched, once per qualifying change.
                    AnalyticsEvents.track(logger.analyticsTracker, "MA_remove_animations_enabled_during_session")

                    logger.launch(RemoveAnimationsJob(logger, null))
                }
                return Unit
            }
            else -> {
                val activity = target as AcademyPersonalInterestsActivity
                val composer = p1 as Composer
                p2 as Int
                activity.ScreenContent(composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
