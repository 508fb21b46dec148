/*
 * Implements a three-argument function whose body is chosen by caseId, so one class serves as
 * several composable lambdas that get a Composer in p2 and changed flags in p3. Case 0 emits one
 * layout node holding a tip's icon, a spacer and its description text. Case 1 picks a title
 * resource and renders recommendation panels from program details state. Case 2 forwards to
 * captured content after working out its changed bits, and any other caseId calls a captured
 * ComposableLambda. captured is cast to the type each case expects, so a caseId paired with the
 * wrong captured value throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.firmware.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.material3.L3_2
import androidx.compose.ui.node.g_2
import app.compose.outlines.ComposerOutlines
import app.onboarding.ui.AppUtils
import app.program.wizard.QuaviTixStringResources
import app.program.wizard.SyraLiaStrings
import app.recommendations.stringResourcePairs
import app.typography.Typography
import colors.AppColors
import app.ui.components.RecommendationPanels
import app.ui.dimens11.Dimens
import app.ui.spacers.Spacers
import app.compose.screen.ThemeLocals
import n0.d0_2
import pod.slippingtip.PodSlippingTip
import programdetails.ui.ProgramDetailsUiState
// Several composable lambda bodies sharing one class; caseId selects the body.
class FirmwareComposableLambda(private val caseId: Int, private val captured: Any) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only case 2 reads p1, passing it on as the scope argument of content; cases 0, 1 and the
     * fallback ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val podSlippingTip = captured as PodSlippingTip
                val composer = p2 as Composer
                val flags = p3 as Int
                // The first argument is false only when p3 has bit 0x10 set and bit 0x01 clear:
                // flags 16 gives 16 and 0x11 = 16, while flags 17 gives 17, which is not 16.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifierCompanion = Modifier
                    val modifier = modifierCompanion.fillMaxWidth(1.0f).padding(Dimens.contentPadding)
                    // The measure policy is built from Arrangement.Start and
                    // Alignment.CenterVertically and is set on the node before the modifier.
                    val measurePolicy = j_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, modifier)
                    val constructor = g_2.a_2.b_6
                    // The applier check runs before startReusableNode, so a missing applier throws
                    // before any node group is opened.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // Node setup keeps this order: open the reusable node, create it when
                    // inserting or reuse it otherwise, then set the measure policy, composition
                    // locals, key hash and modifier, emit the children, and close with endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = g_2.a_2.g
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current hash, so an unchanged hash costs no update on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposerOutlines.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
                    // The children follow the node setup in this order: the tip's icon, a spacer
                    // of width Dimens.iconSpacing, then the description text in the theme's body
                    // style and text color.
                    d0_2.a(J1.d_2.a(podSlippingTip.icon, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124)
                    Spacers.spacer(composer, modifierCompanion.width(Dimens.iconSpacing))
                    val description = J1.g_2.g(composer, podSlippingTip.description)
                    val textStyle = (composer.consume(ThemeLocals.LocalTypography) as Typography).bodyStyle
                    L3_2.b(
                        description,
                        null,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    // endNode closes the node opened by startReusableNode; the skip branch opens
                    // neither.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val programDetailsUiState = captured as ProgramDetailsUiState
                val composer = p2 as Composer
                val flags = p3 as Int
                // This is the same 0x11 flag test as in case 0.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val titleRes: Int
                    // Each branch opens its own replace group key, so a change in isDptGoUnit
                    // swaps which group is composed. Only the other branch reads the strings
                    // composition local.
                    if (programDetailsUiState.isDptGoUnit) {
                        composer.startReplaceGroup(1535189089)
                        composer.endReplaceGroup()
                        titleRes = 2131961663
                    } else {
                        composer.startReplaceGroup(1535192931)
                        titleRes = (composer.consume(SyraLiaStrings.defaultStrings) as QuaviTixStringResources).recommendationsTitle
                        composer.endReplaceGroup()
                    }
                    val modifier = Modifier.fillMaxSize()
                    val isDptGoUnit = programDetailsUiState.isDptGoUnit
                    val therapistImageUrl = programDetailsUiState.physicalTherapistImageUrl
                    val programGoal = programDetailsUiState.programGoal
                    // The title resource is formatted with one argument: the program goal's
                    // sessionsGoal run through AppUtils.toStringIfPositive. A null programGoal
                    // hands null to that call.
                    val title = J1.g_2.f(
                        titleRes,
                        arrayOf<Any?>(AppUtils.toStringIfPositive(programGoal?.sessionsGoal)),
                        composer,
                    )
                    val strings = stringResourcePairs(composer.consume(SyraLiaStrings.defaultStrings) as QuaviTixStringResources)
                    // isDptGoUnit decides both where the title comes from and whether the PT note
                    // shows; the description is always null and the corners are never rounded.
                    RecommendationPanels.renderRecommendations(
                        modifier = modifier,
                        roundedCorners = false,
                        ptNoteVisible = isDptGoUnit,
                        bottomSpacerVisible = programDetailsUiState.showBottomSpacer,
                        therapistImageUrl = therapistImageUrl,
                        title = title,
                        description = null,
                        strings = strings,
                        composer = composer,
                        changed = 6,
                        changed1 = 66,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val content = captured as (Any?, Any?, Any?) -> Any?
                val scope = p1
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 0x06 of p3 are clear, the scope's changed bits are worked out here: 4
                // if the scope instance changed, otherwise 2. For example, p3 of 0 with a new
                // scope gives 4.
                if ((flags and 6) == 0) flags = flags or if (composer.changedInstance(scope)) 4 else 2
                // The first argument is false only when flags and 0x13 equal 18, meaning scope
                // bits of 2, bit 0x10 set and bit 0x01 clear. content receives only flags and 14.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) content.invoke(scope, composer, flags and 14) else composer.skipToGroupEnd()
            }

            else -> {
                // Fallback body: captured must be an ComposableLambda. It is invoked with a changed value of 0,
                // and p1 and p3 are ignored.
                val content = captured as ComposableLambda
                val composer = p2 as Composer
                content.invoke(composer, 0)
            }
        }
        // Every case ends up returning Unit, so any value from content in case 2 or in the
        // fallback is dropped.
        return Unit
    }
}
