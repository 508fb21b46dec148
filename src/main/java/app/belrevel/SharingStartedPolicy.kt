/*
 * Collects unrelated helpers. SharingStartedPolicy is both a sharing start policy that emits a
 * single START command regardless of subscribers and a failure listener that logs the exception. A
 * composable hosts the join-program consultation flow with a remembered close callback. Three
 * functions merge two sets, run a node call while tolerating certain errors, and lend a graphics
 * layer to a block.
 */
package app.belrevel

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.E_2
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import app.collection.CombinedSet
import app.collection.MergeableSet
import app.navigation.NavController
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

open class SharingStartedPolicy(val kind: Int) : OnFailureListener, SharingStarted {

    /**
     * The subscription count is ignored: one START is emitted and the flow completes, so sharing
     * begins at once and this policy never stops or restarts it.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        val command = SharingCommand.START
        return flowOf(command)
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun toString(): String {
        // Only kind 12 gets a readable name; any other kind uses the default object description.
        return when (kind) {
            12 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }
}

@Composable
fun JoinProgramCalendlyWebView(
    navController: NavController,
    viewModel: JoinNowViewModel
) {
    val context = LocalContext.current
    // Keyed on context and viewModel, so the lambda is rebuilt only when either changes; it passes
    // the close result along with the current context.
    val navigationCallback = remember(context, viewModel) {
        { result: Boolean -> viewModel.onCalendlyClosed(context, result) }
    }
    ConsultationFlowNavigationHost(
        textConsultationRoute = JoinProgramCalendlyRoute(),
        navController = navController,
        onNavigateBack = navigationCallback
    )
}

/**
 * Avoids wrapping when one side is empty: if both are empty, second is returned; otherwise a
 * CombinedSet holds both.
 */
fun mergeSets(first: MergeableSet, second: MergeableSet): MergeableSet {
    if (first.isEmpty()) {
        return second
    }
    if (second.isEmpty()) {
        return first
    }
    return CombinedSet(first, second)
}

// Swallows only failures whose message mentions mViewFlags or LayoutNode
fun invokeIgnoringDetachedViewErrors(node: E_2) {
    try {
        node.J1()
    } catch (e: Exception) {
        // A null message becomes empty, so it contains neither marker and the exception is
        // rethrown.
        val message = e.message ?: ""
        if (!message.contains("mViewFlags") && !message.contains("LayoutNode")) {
            throw e
        }
    }
}

fun CompositionLocalConsumerModifierNode.withGraphicsLayer(block: (GraphicsLayer) -> Unit) {
    val graphicsContext = currentValueOf(LocalGraphicsContext)
    val layer = graphicsContext.createGraphicsLayer()
    // Releasing in finally returns the layer to the graphics context even if block throws, so
    // block must not keep the layer after it returns.
    try {
        block(layer)
    } finally {
        graphicsContext.releaseGraphicsLayer(layer)
    }
}
