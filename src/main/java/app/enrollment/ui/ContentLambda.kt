/*
 * Dispatches on kind to one of several composable bodies, taking the Composer as the first
 * argument and the changed flags as the second. Kinds 0 and 1 re-enter LoadingScreen and
 * DefaultContent, and kind 3 draws a CircularProgress. Every kind above 3 builds a full-width
 * layout node holding a centred illustration. Kind 3 and the higher kinds read the flags and run
 * their body only when shouldExecute allows it; otherwise they call skipToGroupEnd so the earlier
 * output is kept.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.enrollment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import app.enrollment.animation.StepAnimations
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepNavigationAnimation
import app.ui.common.DefaultContent
import app.ui.images.LocalWearableImages
import app.ui.progress.CircularProgress

/** Holds several small content and recomposition lambdas; [kind] selects which one runs. */
class ContentLambda(val kind: Int) : (Any?, Any?) -> Unit {

    /**
     * The changed value is dropped; only kind reaches the primary constructor.
     */
    constructor(changed: Int, kind: Int) : this(kind)

    /**
     * Only kind 3 and the default branch read p2, casting it to Int; kinds 0 and 1 pass the fixed
     * flag value 1 through updateChangedFlags instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Restarts LoadingScreen on recomposition.
                LoadingScreen(p1 as Composer, updateChangedFlags(1))
            }
            1 -> {
                DefaultContent(p1 as Composer, updateChangedFlags(1))
            }
            2 -> {
                val animation: EnrollmentStepNavigationAnimation = StepAnimations.defaultAnimation
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the two low bits of changed read 2 and shouldExecute agrees
                // to skip; in that case skipToGroupEnd leaves the previous output in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    CircularProgress(null, 0f, 0L, null, composer, 0, 15)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val boxModifier = modifier.fillMaxWidth(1f)
                    val center = Alignment.Center
                    // Box measure policy for centred children that does not propagate minimum
                    // constraints; the cached variant can hand back a shared instance for common
                    // alignments instead of building one.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // The node steps must run in this order: start, create or reuse, set
                    // properties, add children, then endNode. A node may be created only while the
                    // composer is inserting; on later passes the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is kept in the slot table, so the node update runs
                    // only on first insertion or when the stored hash differs.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The image takes 80% of the box width, FillWidth scales it to that width and
                    // Center places it in the middle; its content description is empty.
                    val imageModifier = modifier.fillMaxWidth(0.8f)
                    Image(
                            painterResource(composer.consume(LocalWearableImages).illustration, composer, 0),
                            "",
                            imageModifier,
                            center,
                            ContentScale.FillWidth,
                            0f,
                            null,
                            composer,
                            28080,
                            96,
                    )
                    // Closes the node opened by startReusableNode; without it the composer's node
                    // nesting stays unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
