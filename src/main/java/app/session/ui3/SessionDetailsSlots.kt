/*
 * Declares the parts a session details page fills in. Header and list content must be supplied,
 * while bottom and navigation content default to drawing nothing.
 */
package app.session.ui3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

interface SessionDetailsSlots {

    @Composable
    fun HeaderContent(
        state: SessionDetailsUiState,
        viewModel: SessionDetailsBaseViewModel,
        headerPaddingPx: Float,
        onHeaderSessionSelected: () -> Unit,
    )

    @Composable
    fun ListContent(
        viewModel: SessionDetailsBaseViewModel,
        lazyListState: LazyListState,
    )

    /**
     * Implementations that do not override this leave the bottom area empty.
     */
    @Composable
    @Suppress("UnusedParameter")
    fun BottomContent(viewModel: SessionDetailsBaseViewModel) {
        // Optional slot
    }

    /**
     * By default this draws nothing, so only implementations that override it add navigation
     * content.
     */
    @Composable
    @Suppress("UnusedParameter")
    fun NavigationContent(
        navController: NavController,
        viewModel: SessionDetailsBaseViewModel,
    ) {
        // Optional slot
    }
}
