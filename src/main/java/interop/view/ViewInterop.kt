/*
 * Embeds an Android View in composition as a LayoutNode. AndroidView forwards to AndroidViewNode
 * with a no-op release block. AndroidViewNode reads the composition locals, materializes the
 * modifier chain and emits a ComposeNode whose factory builds the node through
 * ViewLayoutNodeFactory. On each recomposition the update block pushes every value through a
 * Set*Action setter, which reaches the view holder via requireOwner; set runs a setter only when
 * the node is new or its value has changed.
 */
package interop.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import ui.modifier.ModifierTargets

/**
 * A single shared instance, so passing it again on recomposition compares equal and set skips the
 * setter.
 */
val NO_OP_UPDATE: (View) -> Unit = {}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NO_OP_UPDATE,
) {
    AndroidViewNode(factory, modifier, NO_OP_UPDATE, update)
}

@Composable
fun <T : View> AndroidViewNode(
    factory: (Context) -> T,
    modifier: Modifier,
    release: (T) -> Unit,
    update: (T) -> Unit = NO_OP_UPDATE,
) {
    // Read before the node exists; it serves both as a remember key and as the value later stored
    // through SetCompositeKeyHash.
    val compositeKeyHash = currentCompositeKeyHash
    val materializedModifier = currentComposer.materialize(
        modifier
            .then(ViewInteropElement)
            .then(ModifierTargets.Default)
            .then(ViewInteropNodeElement)
            .then(ViewInteropChildElement)
    )
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositionLocalMap = currentComposer.currentCompositionLocalMap
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current

    val context = LocalContext.current
    val parentContext = rememberCompositionContext()
    val stateRegistry = LocalSaveableStateRegistry.current
    val ownerView = LocalView.current
    // Keyed on every constructor argument, so a change in any of them builds a new factory;
    // ComposeNode calls the factory only when it inserts the node.
    val nodeFactory = remember(context, factory, parentContext, stateRegistry, compositeKeyHash, ownerView) {
        ViewLayoutNodeFactory(context, factory, parentContext, stateRegistry, compositeKeyHash, ownerView)
    }

    ComposeNode<LayoutNode, UiApplier>(
        factory = nodeFactory,
        update = {
            set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            set(materializedModifier, SetModifierAction)
            set(density, SetDensityAction)
            set(lifecycleOwner, SetLifecycleOwnerAction)
            set(savedStateRegistryOwner, SetSavedStateRegistryOwnerAction)
            set(layoutDirection, SetLayoutDirectionAction)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            @Suppress("UNCHECKED_CAST")
            set(update as (View) -> Unit, SetUpdateBlockAction)
            @Suppress("UNCHECKED_CAST")
            set(release as (View) -> Unit, SetReleaseBlockAction)
        }
    )
}

/**
 * checkNotNull throws IllegalStateException if layoutNode.T is null; every Set*Action setter in
 * this package goes through this lookup.
 */
fun requireOwner(layoutNode: LayoutNode): CalibrationRepository<View> {
    return checkNotNull(layoutNode.T)
}
