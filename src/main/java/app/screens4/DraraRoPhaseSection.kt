/*
 * One class serves two roles, chosen by the secondary constructor used. Mode 0 re-invokes
 * DraraRoHeader with the stored arguments as its restart lambda. Mode 1 emits a layout node and
 * fills it with a title, a header image, text blocks, a description and action buttons. Fields are
 * typed loosely and cast back in invoke, so each constructor's argument placement decides how
 * fields are read. `flags` holds the changed bits in mode 0 and the text alignment in mode 1.
 */
package app.screens4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import annotation.toAnnotatedString
import app.care.model.Milestones
import branding.BrandingLocals
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import content.ContentBlock
import app.ui.dimens11.Dimens
import sizes.ImageSizes
import spacing.space
import text.AnnotatedText
import app.compose.screen.ThemeLocals

/**
 * Mode 0 restarts [DraraRoHeader]; mode 1 draws a phase section with title,
 * image, content blocks, description and action buttons.
 */
class DraraRoPhaseSection private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val subject: Any?,
    private val imageRes: Int?,
    private val details: Any?,
    private val extra: Any?,
    private val primaryCallback: Function<*>?,
    private val secondaryCallback: Function<*>?,
    private val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * Mode 0 layout: milestone goes into subject, phase into details, scroll state into extra, the
     * two callbacks into the callback fields and the changed bits into flags.
     */
    constructor(
        modifier: Modifier,
        milestone: Milestones?,
        imageRes: Int?,
        phase: DraraRoPhase,
        scrollState: ScrollState,
        onAction: (Any?) -> Unit,
        onEvent: (Any?) -> Unit,
        changed: Int
    ) : this(0, modifier, milestone, imageRes, phase, scrollState, onAction, onEvent, changed)

    /**
     * Mode 1 layout: title goes into subject, blocks into details, description into extra, and
     * textAlign into flags.
     */
    constructor(
        title: String,
        modifier: Modifier,
        textAlign: Int,
        imageRes: Int?,
        items: List<*>,
        description: String,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: (() -> Unit)?
    ) : this(1, modifier, title, imageRes, items, description, onPrimaryClick, onSecondaryClick, textAlign)

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                DraraRoHeader(
                    modifier,
                    subject as Milestones?,
                    imageRes,
                    details as DraraRoPhase,
                    extra as ScrollState,
                    primaryCallback as (Any?) -> Unit,
                    secondaryCallback as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
            else -> {
                val title = subject as String
                val items = details as List<ContentBlock>
                val description = extra as String
                val horizontalPadding = Dimens.spacingHorizontal
                val onPrimaryClick = primaryCallback as () -> Unit
                val onSecondaryClick = secondaryCallback as (() -> Unit)?
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val verticalPadding = Dimens.spacingLarge
                    val base = Modifier
                    val columnModifier = t0.m0_2.d(base.padding(horizontal = horizontalPadding, vertical = verticalPadding))
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    // The composite key hash is stored on the node, but only on insertion or when
                    // it differs from the remembered copy.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused. This start is closed by endNode at the end, and every child
                    // emitted in between becomes part of this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes to the node only on insertion or when the value differs,
                    // so repeating these calls each pass is cheap.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val titleStyle = composer.consume(ThemeLocals.LocalTypography).title
                    val titleColor = composer.consume(ThemeLocals.LocalColors).textPrimary
                    // In this mode `flags` carries the textAlign passed to the constructor, so the
                    // title and the description share one alignment.
                    val titleAlign = X1.g_2(flags)
                    androidx.compose.material.n3_2.b(
                        title, modifier, titleColor, 0L, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65016
                    )
                    composer.startReplaceGroup(644065965)
                    // The `!!` requires mode 1 callers to pass a non-null image resource even
                    // though the parameter is nullable.
                    val imageResId = imageRes!!
                    space(composer, base.size(verticalPadding))
                    val horizontal = Alignment.CenterHorizontally
                    val imageModifier = t0.M_2(horizontal).size(ImageSizes.header)
                    n0.d0_2.a(
                        J1.d_2.a(imageResId, composer, 0), "", imageModifier, null, null, 0.0f, null,
                        composer, 48, 120
                    )
                    composer.endReplaceGroup()
                    space(composer, base.size(verticalPadding))
                    // Each block gets its own replace group, with different keys for the text and
                    // no-text branches, so Compose tells rendered and skipped blocks apart when
                    // one switches.
                    composer.startReplaceGroup(-1648702896)
                    for (block in items) {
                        // Blocks with textRes -1 draw nothing. For example, three blocks with the
                        // middle one at -1 give two text sections, each followed by small spacing.
                        if (block.textRes != -1) {
                            composer.startReplaceGroup(-1977844983)
                            val blockModifier =
                                base.padding(horizontal = Dimens.spacingHorizontal).fillMaxWidth(1.0f)
                            val bodyTypography = ThemeLocals.LocalBodyTypography
                            val blockText =
                                toAnnotatedString(block, composer.consume(bodyTypography).body, composer)
                            AnnotatedText(
                                blockModifier, null, null, 0.0f, 0.0f,
                                composer.consume(ThemeLocals.LocalColors).textPrimary, 0L, 0.0f, 0.0f, null,
                                0L, null, blockText, 0L, composer.consume(bodyTypography).body, 0.0f, false,
                                composer, 0, 0, 110558
                            )
                            space(composer, base.size(Dimens.spacingSmall))
                        } else {
                            // This empty group keeps starts and ends paired, because the
                            // endReplaceGroup after the branch always runs.
                            composer.startReplaceGroup(-1978103678)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // The description is drawn only when non-empty, using the same keyed-group
                    // pattern as the blocks.
                    if (description.length > 0) {
                        composer.startReplaceGroup(-1977844983)
                        val descriptionModifier = base.fillMaxWidth(1.0f)
                        val descriptionStyle = composer.consume(ThemeLocals.LocalBodyTypography).body
                        androidx.compose.material.n3_2.b(
                            description, descriptionModifier,
                            composer.consume(ThemeLocals.LocalColors).textPrimary, 0L, null, 0L, null,
                            X1.g_2(flags), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65016
                        )
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    composer.endReplaceGroup()
                    val buttonModifier = ((t0.M_2(horizontal).padding(top = Dimens.spacingMedium)).padding(horizontal = horizontalPadding)).fillMaxWidth(1.0f)
                    val brandStrings = BrandingLocals.LocalBrandStrings
                    PrimaryButton(
                        buttonModifier, 0.0f, false,
                        J1.g_2.g(composer, composer.consume(brandStrings).primaryActionLabel), 0, null, null, 0L,
                        false, false, 0.0f, onPrimaryClick, 0, null, null, composer, 0, 0, 30710
                    )
                    // This spacing is emitted after the primary button even when no secondary
                    // button follows.
                    space(composer, base.height(Dimens.spacingHorizontal))
                    // A secondary button needs both a non-null callback and a non-null brand
                    // label; if either is missing nothing is drawn, but the groups stay balanced.
                    if (onSecondaryClick != null) {
                        composer.startReplaceGroup(644065965)
                        val secondaryLabel: Int? = composer.consume(brandStrings).secondaryActionLabel
                        if (secondaryLabel == null) {
                            composer.startReplaceGroup(-1311190992)
                        } else {
                            composer.startReplaceGroup(-1311190991)
                            SecondaryButton(
                                (t0.M_2(horizontal).padding(horizontal = horizontalPadding)).fillMaxWidth(1.0f),
                                J1.g_2.g(composer, secondaryLabel), 0, false, false, false, 0L, null, 0.0f,
                                onSecondaryClick, composer, 0, 508
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(643501579)
                    }
                    composer.endReplaceGroup()
                    // Closes the node opened by startReusableNode, ending the children list.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
