/*
 * Renders one of three composable bodies chosen by index, with first and second holding captured
 * values whose type depends on that index. Index 0 lays out an upcoming-session card as a column
 * node. Index 1 builds a screen from a top navigation host and an action dialog, whose callbacks
 * are remembered per view model. Any other index shows an icon, either from a numeric resource
 * string or from a remote image URL. Each branch casts the composer and the changed flags from the
 * untyped invoke arguments, uses shouldExecute to decide whether to render or skip its group, and
 * returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sessions2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import android.text.TextUtils
import app.navigation2.ViewActionReference
import app.navigation2.ViewCallbackReference
import app.callbacks.ActionCallback
import app.callbacks3.ReferenceFunction0
import app.chat.ui.ChatSwitchLambda
import app.dialogs.Dialogs
import app.dimens.Dimens
import app.mind.content.FenriTixContent
import app.mind.session2.FenriTixViewModel
import app.mind.session2.PhoenixAudioChatUiState
import app.sections.UpcomingSession
import app.topnav.TopNavigationComposables
import colors.AppColors
import app.ui.dimens11.Dimens as UiDimens
import app.ui.image.ImageViews
import app.ui.placeholder.ImagePlaceholders
import app.ui.sizes.IconSizes
import app.ui.spacer.SpacerViews
import spacing.Spacing
import app.compose.screen.ThemeLocals
import app.utils.AppUtils
import ui.topnav.TopNavigationConfigs

/**
 * What first and second hold depends on index. For 0 both are cast to UpcomingSession, for 1 they
 * are PhoenixAudioChatUiState and FenriTixViewModel, and for any other value they are nullable
 * Strings used as icon resource and image URL. A mismatched type makes the cast in invoke throw
 * ClassCastException.
 */
class CardContentLambda(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        when (index) {
            0 -> {
                // upcoming only supplies the item count, while session feeds the details and
                // footer views.
                val upcoming = first as UpcomingSession
                val session = second as UpcomingSession
                val composer = composerArgument as Composer
                val changed = changedArgument as Int

                // The body runs unless bits 0 and 4 of changed, taken together, equal 16. For
                // example 16 goes to composer.skipToGroupEnd(), while 0, 1 or 17 render.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // sizeSixteen is the start, top and end card padding and also the spacer
                    // height above the separator; sizeTwelve is the bottom padding and also the
                    // spacer height below it.
                    val padding = UiDimens.sizeSixteen
                    val bottomPadding = UiDimens.sizeTwelve
                    val modifierCompanion = Modifier
                    val cardModifier = modifierCompanion.padding(start = padding, top = padding, end = padding, bottom = bottomPadding)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    // compositeKeyHashCode is folded to an Int with hashCode() before it is handed
                    // to the node.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, cardModifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6

                    // Emit the column node that holds the card content
                    if (composer.applier == null) {
                        // Without an applier this branch ends in a thrown NullPointerException, so
                        // the node calls below never run without one.
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // startReusableNode opens a node that the endNode at the end of this branch
                    // closes. createNode runs only while inserting; otherwise the existing node is
                    // reused through useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition local map, the key hash and the
                    // materialized modifier are passed through F1_2 in this order, before any
                    // child is emitted.
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    F1_2.a(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g)
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

                    ItemViews.header(composer, 0)
                    // The two replace groups have distinct keys, so a switch between a non-empty
                    // and an empty item list replaces the previous content. For example, 3 items
                    // show the count label, and 0 items show a spacer of Dimens.sectionSpacing
                    // instead.
                    if (AppUtils.sizeOf(upcoming.items) > 0) {
                        composer.startReplaceGroup(869331731)
                        ItemViews.countLabel(AppUtils.sizeOf(upcoming.items), composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(869448787)
                        Spacing.space(modifierCompanion, Dimens.sectionSpacing, composer)
                        composer.endReplaceGroup()
                    }
                    // The children after the header keep a fixed order (details, spacer,
                    // separator, spacer, footer), and all of them land inside the column node
                    // opened above.
                    ItemViews.sessionDetails(session, composer, 0)
                    SpacerViews.spacer(composer, modifierCompanion.height(padding))
                    SeparatorViews.separator(composer, 0)
                    SpacerViews.spacer(composer, modifierCompanion.height(bottomPadding))
                    ItemViews.sessionFooter(session, composer, 0)
                    // Closes the column node. It must pair with the startReusableNode above, so
                    // nothing meant for the card may follow it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val state = first as PhoenixAudioChatUiState
                val viewModel = second as FenriTixViewModel
                val paddingValues = argument as PaddingValues
                val composer = composerArgument as Composer
                var changed = changedArgument as Int

                // When bits 1 and 2 of changed are both clear, they are set from
                // composer.changedInstance(paddingValues): 4 if it returns true, else 2. This must run before
                // the check below, which reads those bits.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(paddingValues)) 4 else 2)
                }
                // Mask 0x13 reads bits 0, 1 and 4. An unchanged paddingValues sets bit 1, so
                // changed 16 becomes 18 and the group is skipped. A changed one sets bit 2, so 16
                // becomes 20; 20 and 0x13 is 16, and the body renders.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val colorsLocal = ThemeLocals.colors
                    // backgroundColor and barColor both read screenBackground from the same theme
                    // local, so the screen and its top bar share one color.
                    val backgroundColor = (composer.consume(colorsLocal) as AppColors).screenBackground
                    val rectangleShape = androidx.compose.ui.graphics.e_2.a
                    val backgroundModifier = Modifier.background(backgroundColor, rectangleShape)
                    val barColor = (composer.consume(colorsLocal) as AppColors).screenBackground
                    val title = state.title

                    // Callbacks are remembered and only recreated when the view model changes
                    val viewModelChanged = composer.changed(viewModel)
                    // rememberedValue reads the next slot in order, and Composer.Empty marks a
                    // slot that was never written. The four remember blocks here each pair a
                    // changed(viewModel) check with one slot, so their order must stay fixed.
                    var onBack: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (viewModelChanged || onBack == empty) {
                        onBack = ActionCallback(viewModel, 4)
                        composer.updateRememberedValue(onBack)
                    }
                    // The host's content is FenriTixContent, built from paddingValues, state and
                    // viewModel and passed through a1.j_2.c with a fixed key. The remembered
                    // onBack is cast to () -> Unit for the navigation config.
                    TopNavigationComposables.TopNavigationHost(
                        backgroundModifier,
                        TopNavigationConfigs.Companion.create(
                            barColor, null, null, 0L, false, false, false, 0.0f, title, 0L, null,
                            onBack as () -> Unit, composer, 61435
                        ),
                        null, null, null, null,
                        a1.j_2.c(-203168704, FenriTixContent(paddingValues, state, viewModel), composer),
                        composer, 1572864, 60
                    )

                    // The dialog receives three callbacks, each built from viewModel with its own
                    // class and integer argument. Each sits in its own remembered slot, so a new
                    // view model recreates all three.
                    val dialogVisible = state.dialogVisible
                    val viewModelChangedForAction = composer.changed(viewModel)
                    var viewAction: Any? = composer.rememberedValue()
                    if (viewModelChangedForAction || viewAction == empty) {
                        viewAction = ViewActionReference(viewModel, 6)
                        composer.updateRememberedValue(viewAction)
                    }
                    val firstAction = viewAction as () -> Unit
                    val viewModelChangedForCallback = composer.changed(viewModel)
                    var viewCallback: Any? = composer.rememberedValue()
                    if (viewModelChangedForCallback || viewCallback == empty) {
                        viewCallback = ViewCallbackReference(viewModel, 4)
                        composer.updateRememberedValue(viewCallback)
                    }
                    val secondAction = viewCallback as () -> Unit
                    val viewModelChangedForReference = composer.changed(viewModel)
                    var referenceAction: Any? = composer.rememberedValue()
                    if (viewModelChangedForReference || referenceAction == empty) {
                        referenceAction = ReferenceFunction0(viewModel, 4)
                        composer.updateRememberedValue(referenceAction)
                    }
                    Dialogs.actionDialog(dialogVisible, firstAction, secondAction, referenceAction as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for every index other than 0 and 1, and both iconResource and imageUrl
                // may be null.
                val iconResource = first as String?
                val imageUrl = second as String?
                val modifier = argument as Modifier
                val composer = composerArgument as Composer
                var changed = changedArgument as Int

                // Uses the same bit setup as index 1, keyed here on the modifier: changed 0
                // becomes 2 for an unchanged modifier and 4 for a changed one.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(modifier)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val contentScale = androidx.compose.ui.layout.j_2.a_2.e
                    // A numeric value is a drawable resource id, anything else loads the image
                    if (iconResource != null && !nL.t_2.V(iconResource) && TextUtils.isDigitsOnly(iconResource)) {
                        // Taken only when iconResource is non-null, nL.t_2.V returns false for it,
                        // and it holds only digits. For example, "42" is parsed to 42 and drawn at
                        // IconSizes.iconSize, while "abc" or null goes to the remote image group
                        // with its different key.
                        composer.startReplaceGroup(-1471656223)
                        val iconModifier = modifier.size(IconSizes.iconSize)
                        n0.d0_2.a(
                            J1.d_2.a(iconResource.toInt(), composer, 0), null, iconModifier, null, contentScale,
                            0.0f, null, composer, 24624, 104
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1471308124)
                        val iconModifier = modifier.size(IconSizes.iconSize)
                        // The placeholder lambda receives iconResource even when it is null or
                        // non-numeric, while the image itself is loaded from imageUrl.
                        val placeholder = a1.j_2.c(-2106374974, ChatSwitchLambda(iconResource, 5), composer)
                        ImageViews.remoteImage(
                            iconModifier, imageUrl, null, contentScale, ImagePlaceholders.defaultStyle, placeholder,
                            null, null, null, null, null, composer, 224256, 0, 1988
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
