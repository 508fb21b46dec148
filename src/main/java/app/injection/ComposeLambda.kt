/*
 * Implements many small composable and callback bodies in one Function2 class: the integer kind
 * picks the body, and the captured first value is cast to whatever type that body needs.
 * Composable kinds receive the Composer as the first argument and mostly a changed-flags Int as
 * the second. Kind 4 instead receives a set of changed objects and may forward it to an
 * ApplyObserver. Branches that read the flags skip their content when the composer reports nothing
 * to redo. Branches that build callbacks keep them in composer slots, so the same instance
 * survives recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.injection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import actions.ScreenAction
import base.Unit
import builders.ListContentBuilder
import colors.AppColors
import com.talratix.guarda.cv.session.ui.components.SessionControls
import com.talratix.guarda.pin.code.ui.biometric.BiometricActivationFragment
import com.talratix.guarda.reminders.ui.SetRemindersActivity
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType
import com.talratix.guarda.sign.up.ui.SignupActivity
import composables.Composables
import composeutil.ChangedFlags
import app.ui.dimens11.Dimens
import flows.FlowStates
import function.Function1
import headers.ScreenHandler
import icons.IconButtons
import layout.Paddings
import layout.Sizes
import lists.LazyLists
import lists.ListState
import app.content.LoadingScreenKt
import messages.MessageViews
import modifiernodes.ModifierNode
import modifiers.ModifierExtensions
import nodes.NodeHelpers
import observers.ApplyObserver
import observers.SetObserver
import reflection.FunctionReference
import res.StringResources
import runtime.Updater
import screens.ActionScreens
import session.SessionCallback
import session.SessionUiState
import session.SessionViewModel
import sessionactions.SessionValueCallback
import snapshots.ScatterSetWrapper
import spacers.Spacers
import stops.Stop
import stopviews.StopViews
import strings.StringLookup
import textstyle.TextAlign
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
import obvera.Alignment
import obvera.ComposedModifiers
import obvera.Modifier
import widgets.Widget
import java.util.Locale

/**
 * first holds the captured value for the chosen kind. A kind outside 0 to 11 falls through to the
 * last branch, which treats first as a Stop, so a kind paired with the wrong value fails at the
 * cast.
 */
class ComposeLambda(
    val first: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the arguments in a different order and discards the leading Int; kind and first are
     * forwarded unchanged.
     */
    constructor(ignored: Int, kind: Int, first: Any?) : this(first, kind)

    /**
     * Every branch returns Unit.INSTANCE. Composable branches read arg1 as the Composer and, where
     * it is used, arg2 as the changed-flags Int. Kind 4 reads arg1 as a Set and ignores arg2.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val modifierCompanion = Modifier.Companion
        val empty = Composer.Empty
        return when (kind) {
            // Kinds 0, 2, 8, 9 and 10 ignore arg2 and call the target's content with the value
            // from ChangedFlags.update(1). They do no skip check of their own here.
            0 -> {
                val activity = first as SetRemindersActivity
                val composer = arg1 as Composer
                activity.Content(composer, ChangedFlags.update(1))
                Unit.INSTANCE
            }
            1 -> {
                val viewModel = first as SessionViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // When the low two bits of changed equal 2, no parameter is reported changed, so
                // shouldExecute can let the composer skip the body; bit 0 is passed along with
                // that test. The same guard is used by kinds 3, 5, 6, 7 and 11 and by the Stop
                // branch.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val uiState = viewModel.uiState
                    // Collecting the progress flow as state makes this body recompose whenever a
                    // new progress value is emitted. The value is read as a Number and converted
                    // to Float.
                    val progress = FlowStates.collectAsState(viewModel.progressTracker.progress, composer)
                    val value = uiState.value as SessionUiState
                    val progressValue = (progress.value as Number).toFloat()
                    // Each remembered callback occupies its own slot in call order, so the two
                    // changedInstance/rememberedValue pairs must stay in this sequence. A new
                    // callback is made only when viewModel is a different instance or the slot
                    // still holds Composer.Empty.
                    val firstChanged = composer.changedInstance(viewModel)
                    var onFirstAction = composer.rememberedValue()
                    if (firstChanged || onFirstAction === empty) {
                        onFirstAction = SessionCallback(viewModel, 0)
                        composer.updateRememberedValue(onFirstAction)
                    }
                    val secondChanged = composer.changedInstance(viewModel)
                    var onSecondAction = composer.rememberedValue()
                    if (secondChanged || onSecondAction === empty) {
                        onSecondAction = SessionValueCallback(viewModel, 1)
                        composer.updateRememberedValue(onSecondAction)
                    }
                    SessionControls.Controls(value, progressValue, onFirstAction as Function1, onSecondAction as Function1, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            2 -> {
                val activity = first as SignupActivity
                val composer = arg1 as Composer
                activity.Content(composer, ChangedFlags.update(1))
                Unit.INSTANCE
            }
            3 -> {
                val modifier = first as Modifier
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    LoadingScreenKt.LoadingScreen(modifier, null, null, null, null, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            4 -> {
                // Kind 4 forwards the whole set to the observer at most once. It does so only if
                // some element is not a ModifierNode, or is a ModifierNode whose hasKind(4) is
                // true. A set made only of other ModifierNodes is ignored.
                val observer: SetObserver = first as ApplyObserver
                val set = arg1 as Set<*>
                // A ScatterSetWrapper is scanned directly through its backing elements and
                // metadata arrays. Any other Set uses the plain loop further down, and both paths
                // apply the same element test.
                if (set is ScatterSetWrapper) {
                    val scatterSet = set.backing
                    val elements = scatterSet.elements
                    val metadata = scatterSet.metadata
                    // metadata holds one byte per slot, packed eight to a Long. last is the index
                    // of the final word to scan, and a metadata array shorter than 2 leaves last
                    // negative, so no slot is visited.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var index = 0
                        // Walks the metadata groups and visits only the occupied slots
                        while (true) {
                            var word = metadata[index]
                            // The mask test is true when some byte in the word may belong to a
                            // filled slot. Only then are the bytes checked one by one, and a byte
                            // below 128 is taken as filled.
                            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every word before last and 7 for the last word.
                                // With index 0 and last 2, (0 - 2).inv() is 1 and 1 ushr 31 is 0,
                                // giving 8. With index 2 and last 2, 0.inv() is -1 and -1 ushr 31
                                // is 1, giving 7.
                                val count = 8 - ((index - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        // Slot s of word index maps to element index * 8 + s. For
                                        // example, word 1, slot 3 reads elements[11].
                                        val element = elements[(index shl 3) + slot]
                                        if (element !is ModifierNode || element.hasKind(4)) {
                                            observer.onApplied(set)
                                            return Unit.INSTANCE
                                        }
                                    }
                                    // Shifting right by 8 brings the next slot's byte into the low
                                    // position for the next comparison.
                                    word = word shr 8
                                }
                                // A count below 8 means the last word has just been processed, so
                                // the scan ends.
                                if (count != 8) {
                                    break
                                }
                            }
                            // This is reached when the last word failed the mask test, and it ends
                            // the scan in that case too.
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                    return Unit.INSTANCE
                }
                // Applies the same test as the scatter path and stops at the first match, so
                // onApplied is called at most once.
                for (element in set) {
                    if (element !is ModifierNode || element.hasKind(4)) {
                        observer.onApplied(set)
                        return Unit.INSTANCE
                    }
                }
                Unit.INSTANCE
            }
            5 -> {
                val onAction = first as Function0<*>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The screen gets default modifiers built from Modifier.Companion together
                    // with the captured action.
                    ActionScreens.ActionScreen(ModifierExtensions.screenDefaults(modifierCompanion), onAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            6 -> {
                val handler = first as ScreenHandler
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kind 6 emits one layout node by hand. It first computes the measure policy,
                    // key hash, composition locals and materialized modifier. It then opens a
                    // reusable node, sets those values on it, emits the children and closes the
                    // node with endNode.
                    val fullWidth = Sizes.fillMaxWidth(modifierCompanion, 1.0f)
                    val spacing = Dimens.spacing
                    val padded = Paddings.padding(fullWidth, 0.0f, spacing, 1)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val keyHash = composer.compoundKeyHash().hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val factory = androidx.compose.ui.node.g_2.a_2.b_6
                    // A missing applier is treated as an error: invalidApplier is called and a
                    // NullPointerException is thrown before any node is started.
                    if (composer.applier() == null) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode must be balanced by the endNode further down. A new node
                    // is created from the factory only while inserting; otherwise the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    Updater.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is written on first insertion, or when the value in the slot
                    // differs from the current hash. A node whose hash is unchanged is not written
                    // again.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                    val colorsLocal = ThemeLocals.LocalColors
                    val iconColor = (composer.consume(colorsLocal) as AppColors).primaryContent
                    // The click callback is rebuilt only when handler is a different instance or
                    // its slot is empty. It is created as ScreenAction(handler, 1).
                    val handlerChanged = composer.changedInstance(handler)
                    var onClick = composer.rememberedValue()
                    if (handlerChanged || onClick === empty) {
                        onClick = ScreenAction(handler, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The icon and the text both take their color from primaryContent of the
                    // AppColors read from ThemeLocals.LocalColors, so a change of that local
                    // recomposes both.
                    IconButtons.IconButton(
                        null, 2131231198, false, 0L, 0L, iconColor, 0.0f, 0.0f, null,
                        (onClick as FunctionReference) as Function0<*>, null, null, composer, 0, 0, 3549
                    )
                    // spacing sets both the spacer height and the text padding, so one dimension
                    // value controls both gaps.
                    Spacers.Spacer(composer, Sizes.height(modifierCompanion, spacing))
                    val textPadding = Paddings.padding(modifierCompanion, spacing, 0.0f, 2)
                    val text = StringResources.string(composer, 2131968936)
                    val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).title
                    androidx.compose.material3.L3_2.b(
                        text, textPadding, (composer.consume(colorsLocal) as AppColors).primaryContent, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528
                    )
                    // Closes the node opened by startReusableNode; the icon, spacer and text
                    // emitted above become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            7 -> {
                val listState = first as ListState
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillMax = Sizes.FillMaxSize
                    var content = composer.rememberedValue()
                    // The content builder is remembered once with no key. The same
                    // ListContentBuilder(5) is therefore reused for as long as this slot lives,
                    // whatever listState is.
                    if (content === empty) {
                        content = ListContentBuilder(5)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyList(
                        fillMax, listState, null, false, null, null, null, false, null,
                        content as Function1, composer, 805306374, 508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            8 -> {
                val widget = first as Widget
                val composer = arg1 as Composer
                widget.Content(composer, ChangedFlags.update(1))
                Unit.INSTANCE
            }
            9 -> {
                val fragment = first as BiometricActivationFragment
                val composer = arg1 as Composer
                fragment.Content(composer, ChangedFlags.update(1))
                Unit.INSTANCE
            }
            10 -> {
                val message = first as String
                val composer = arg1 as Composer
                MessageViews.Message(message, composer, ChangedFlags.update(1))
                Unit.INSTANCE
            }
            11 -> {
                val type = first as OutcomeType
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The enum name is lowercased with Locale.ROOT so that the lookup key does not
                    // depend on the device language. For example, an entry named ABC_DEF is looked
                    // up as abc_def.
                    val key = type.name.lowercase(Locale.ROOT)
                    val label = StringLookup.stringByName(key, arrayOf<Any>(), composer, 0, 4)
                    val style = (composer.consume(ThemeLocals.LocalLabelTypography) as AppTypography).label
                    androidx.compose.material.n3_2.b(
                        label, null, (composer.consume(ThemeLocals.LocalColors) as AppColors).secondaryContent, 0L,
                        null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65018
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            else -> {
                // The last branch shows a Stop according to its type string: patient details for
                // "patient", pickup details for "pickup", and nothing for any other type.
                val stop = first as Stop
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val type = stop.type
                    if (type == "patient") {
                        // Each case opens its own replace group with a distinct key, and every
                        // startReplaceGroup is matched by an endReplaceGroup. This way the
                        // composer does not reuse one case's slots for another.
                        composer.startReplaceGroup(1899298364)
                        val patient = stop.patient
                        // A null patient still opens and closes an empty inner group, so the group
                        // nesting is the same on both paths; the pickup case does the same.
                        if (patient == null) {
                            composer.startReplaceGroup(-1251238299)
                        } else {
                            composer.startReplaceGroup(-1251238298)
                            StopViews.PatientDetailsView(patient, composer, 0)
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        if (type == "pickup") {
                            composer.startReplaceGroup(1899306875)
                            val pickup = stop.pickup
                            if (pickup == null) {
                                composer.startReplaceGroup(-1250975419)
                            } else {
                                composer.startReplaceGroup(-1250975418)
                                StopViews.PickupView(pickup, composer, 0)
                            }
                            composer.endReplaceGroup()
                        } else {
                            // Types other than "patient" and "pickup" get an empty group, which is
                            // closed by the endReplaceGroup just below.
                            composer.startReplaceGroup(-1258688032)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
        }
    }
}
