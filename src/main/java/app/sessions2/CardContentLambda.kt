package app.sessions2

import S0.F1_2
import SJ.F_2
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
import app.ui.colors.AppColors
import app.ui.dimens11.Dimens as UiDimens
import app.ui.image.ImageViews
import app.ui.placeholder.ImagePlaceholders
import app.ui.sizes.IconSizes
import app.ui.spacer.SpacerViews
import app.ui.spacing.Spacing
import app.compose.screen.ThemeLocals
import app.utils.AppUtils
import t0.E0_2
import t0.q0_2
import t0.s0_2
import ui.topnav.TopNavigationConfigs

/**
 * One class serves three composable bodies chosen by index: 0 draws an upcoming-session card, 1
 * the audio-chat screen with its dialog, and any other value an icon. The types of first and
 * second depend on index, and a mismatch fails with ClassCastException at the casts below.
 */
class CardContentLambda(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : iK.p_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        when (index) {
            0 -> {
                // Only the item count is read from upcoming, while session supplies the details
                // and footer.
                val upcoming = first as UpcomingSession
                val session = second as UpcomingSession
                val composer = composerArgument as S0.o
                val changed = changedArgument as Int

                // The body runs unless bits 0 and 4 of changed, taken together, equal 16. For
                // example 16 goes to composer.H(), while 0, 1 or 17 render.
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    val padding = UiDimens.sizeSixteen
                    val bottomPadding = UiDimens.sizeTwelve
                    val modifierCompanion = h1.k_2.a_2.a
                    // Sixteen on the start, top and end, twelve at the bottom. The spacers around
                    // the separator reuse these two values.
                    val cardModifier = q0_2.i(modifierCompanion, padding, padding, padding, bottomPadding)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        h1.e_2.a_2.m,
                        composer,
                        0
                    )
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materializedModifier = h1.j_2.c(composer, cardModifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6

                    // Emit the column node that holds the card content
                    if (composer.l() == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(constructor)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    F1_2.a(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g)
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

                    ItemViews.header(composer, 0)
                    // With no items the count label is replaced by a sectionSpacing gap, so the
                    // session details always start below one or the other.
                    if (AppUtils.sizeOf(upcoming.items) > 0) {
                        composer.P(869331731)
                        ItemViews.countLabel(AppUtils.sizeOf(upcoming.items), composer, 0)
                        composer.I()
                    } else {
                        composer.P(869448787)
                        Spacing.space(modifierCompanion, Dimens.sectionSpacing, composer)
                    }
                    ItemViews.sessionDetails(session, composer, 0)
                    SpacerViews.spacer(composer, E0_2.f(modifierCompanion, padding))
                    SeparatorViews.separator(composer, 0)
                    SpacerViews.spacer(composer, E0_2.f(modifierCompanion, bottomPadding))
                    ItemViews.sessionFooter(session, composer, 0)
                    composer.t()
                } else {
                    composer.H()
                }
                return F_2.a
            }

            1 -> {
                val state = first as PhoenixAudioChatUiState
                val viewModel = second as FenriTixViewModel
                val paddingValues = argument as s0_2
                val composer = composerArgument as S0.o
                var changed = changedArgument as Int

                // When bits 1 and 2 of changed are both clear, they are set from
                // composer.O(paddingValues): 4 if it returns true, else 2. This must run before
                // the check below, which reads those bits.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.O(paddingValues)) 4 else 2)
                }
                // Mask 0x13 adds bits 1 and 4 to bit 0. The body is skipped only when the masked
                // value is 18: changed 18 skips, while 20 (bit 2 set instead of bit 1) renders.
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    val colorsLocal = ThemeLocals.colors
                    val backgroundColor = (composer.N(colorsLocal) as AppColors).screenBackground
                    val rectangleShape = androidx.compose.ui.graphics.e_2.a
                    val backgroundModifier = n0.n_2.c(h1.k_2.a_2.a, backgroundColor, rectangleShape)
                    val barColor = (composer.N(colorsLocal) as AppColors).screenBackground
                    val title = state.title

                    // Callbacks are remembered and only recreated when the view model changes
                    val viewModelChanged = composer.C(viewModel)
                    var onBack: Any? = composer.z()
                    val empty = S0.o.a_2.a
                    // The test against empty means the first pass always stores a callback, even
                    // if the view model is unchanged.
                    if (viewModelChanged || onBack == empty) {
                        onBack = ActionCallback(viewModel, 4)
                        composer.s(onBack)
                    }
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

                    val dialogVisible = state.dialogVisible
                    // Each dialog callback repeats the onBack pattern with its own check and
                    // stored value. They reach Dialogs.actionDialog in this order: view action,
                    // view callback, reference function.
                    val viewModelChangedForAction = composer.C(viewModel)
                    var viewAction: Any? = composer.z()
                    if (viewModelChangedForAction || viewAction == empty) {
                        viewAction = ViewActionReference(viewModel, 6)
                        composer.s(viewAction)
                    }
                    val firstAction = viewAction as () -> Unit
                    val viewModelChangedForCallback = composer.C(viewModel)
                    var viewCallback: Any? = composer.z()
                    if (viewModelChangedForCallback || viewCallback == empty) {
                        viewCallback = ViewCallbackReference(viewModel, 4)
                        composer.s(viewCallback)
                    }
                    val secondAction = viewCallback as () -> Unit
                    val viewModelChangedForReference = composer.C(viewModel)
                    var referenceAction: Any? = composer.z()
                    if (viewModelChangedForReference || referenceAction == empty) {
                        referenceAction = ReferenceFunction0(viewModel, 4)
                        composer.s(referenceAction)
                    }
                    Dialogs.actionDialog(dialogVisible, firstAction, secondAction, referenceAction as () -> Unit, composer, 0)
                } else {
                    composer.H()
                }
                return F_2.a
            }

            else -> {
                // Both values may be null. A null iconResource skips the resource branch, and a
                // null imageUrl is passed on to remoteImage as is.
                val iconResource = first as String?
                val imageUrl = second as String?
                val modifier = argument as h1.k_2
                val composer = composerArgument as S0.o
                var changed = changedArgument as Int

                // Same bit filling as in branch 1, here keyed on the modifier argument.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.O(modifier)) 4 else 2)
                }
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    val contentScale = androidx.compose.ui.layout.j_2.a_2.e
                    // A numeric value is a drawable resource id, anything else loads the image
                    if (iconResource != null && !nL.t_2.V(iconResource) && TextUtils.isDigitsOnly(iconResource)) {
                        composer.P(-1471656223)
                        val iconModifier = E0_2.n(modifier, IconSizes.iconSize)
                        n0.d0_2.a(
                            J1.d_2.a(iconResource.toInt(), composer, 0), null, iconModifier, null, contentScale,
                            0.0f, null, composer, 24624, 104
                        )
                        composer.I()
                    } else {
                        composer.P(-1471308124)
                        val iconModifier = E0_2.n(modifier, IconSizes.iconSize)
                        // The placeholder gets iconResource unchanged, including null or
                        // non-numeric text.
                        val placeholder = a1.j_2.c(-2106374974, ChatSwitchLambda(iconResource, 5), composer)
                        ImageViews.remoteImage(
                            iconModifier, imageUrl, null, contentScale, ImagePlaceholders.defaultStyle, placeholder,
                            null, null, null, null, null, composer, 224256, 0, 1988
                        )
                        composer.I()
                    }
                } else {
                    composer.H()
                }
                return F_2.a
            }
        }
    }
}
