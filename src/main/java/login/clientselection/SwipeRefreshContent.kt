/*
 * Provides two Compose content lambdas in one invokable class, chosen by kind through two public
 * constructors that fix the kind and arrange the arguments. Kind 0 draws the client selection
 * body: an error message, an empty-results message, the client list or a loading placeholder,
 * depending on the state. Kind 1 draws the session details screen inside padding given by its
 * caller: a top navigation bar wrapping the details content, followed by a toast. Both branches
 * read the Composer and changed flags from p2 and p3, and they skip their body when the flags and
 * composer allow it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package login.clientselection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
import app.navigation.NavigationCallbacks
import app.sessiondetails.SessionDetailsViewModel
import app.sessiondetails.model.SessionDetailsUiState
import app.sessiondetails.ui.SessionDetailsContent
import app.topnav.TopNavigationComposables
import app.topnav.TopNavigationScreen
import app.ui.components.CustomToastKt
import app.ui.components4.ToastDataConfig
import app.ui.constrained.ConstrainedContent
import app.ui.dismiss.DismissCallbacks
import app.ui.feedback.TextFieldKt
import app.ui.title.ScreenTitle
import app.ui.title.ScreenTitleLocals
import ui.clientselection.components.ClientListKt

class SwipeRefreshContent private constructor(
    val kind: Int,
    val subject: Any?,
    val listState: LazyListState,
    val dependency: Any?
) : (Any?, Any?, Any?) -> Any? {

    constructor(state: ClientSelectionUiState, listState: LazyListState, onAction: (Any?) -> Any?) : this(0, state, listState, onAction)

    /**
     * For kind 1, subject holds the view model and dependency holds the UI state.
     */
    constructor(listState: LazyListState, viewModel: SessionDetailsViewModel, uiState: SessionDetailsUiState) : this(1, viewModel, listState, uiState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val state = subject as ClientSelectionUiState
                val onAction = dependency as (Any?) -> Any?
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // For example, flags 16 give 16 and 17 = 16, which reports no parameter change, so
                // with bit 0 clear the composer may skip. p1 is not read in this branch.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Branches are checked in order, so an error hides the no-results message, and
                    // the placeholder shows whenever the state is loading or refreshing.
                    if (state.hasFullScreenError) {
                        // Each branch uses its own replace-group key, so switching branches
                        // replaces the previous content instead of reusing its slots.
                        composer.startReplaceGroup(-1723481469)
                        TextFieldKt.TextField(
                            null, null, false, false, null, null, null,
                            J1.g_2.g(composer, 2131958665),
                            J1.g_2.g(composer, 2131960658),
                            null,
                            (composer.consume(ThemeLocals.LocalTypography) as AppTypography).bodyLarge,
                            null, null, 0.0f, null, null, 0L, null, null, null, null, false,
                            composer, 0, 0, 196608, 33531903
                        )
                        composer.endReplaceGroup()
                    } else if (state.hasNoSearchResults) {
                        composer.startReplaceGroup(-1723468173)
                        ConstrainedContent.Content(
                            n0.F0_2.c(Modifier.fillMaxSize(), n0.F0_2.a(0, composer, 1), 14),
                            0, 2131966837, 0, null, composer, 0, 26
                        )
                        composer.endReplaceGroup()
                    } else if (!state.isLoading && !state.isRefreshing) {
                        composer.startReplaceGroup(-1723451499)
                        ClientListKt.ClientList(state, listState, onAction, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1723453918)
                        ClientSelectionScreens.ShowDividers(composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val viewModel = subject as SessionDetailsViewModel
                val uiState = dependency as SessionDetailsUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // When the caller gives no stability bits for the padding (bits 1 and 2 clear),
                // they are computed here: 4 if the padding differs from the last composition, 2 if
                // not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(paddingValues)) 4 else 2
                }
                // For example, flags 16 with unchanged padding become 18, and 18 and 19 = 18
                // reports nothing changed, so the body may be skipped.
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    val modifier = Modifier.padding(paddingValues)
                    val topBarPadding = TopNavigationComposables.topBarPadding(listState, 0.0f, composer, 0, 3)
                    val navigationChanged = composer.changedInstance(viewModel)
                    // The callback is cached in the composition and rebuilt only when the view
                    // model instance changes or the slot is empty. The two remembered values are
                    // read in a fixed order, which the slot table relies on.
                    var onNavigationClick = composer.rememberedValue()
                    if (navigationChanged || onNavigationClick === Composer.Empty) {
                        onNavigationClick = NavigationCallbacks(viewModel, 10)
                        composer.updateRememberedValue(onNavigationClick)
                    }
                    TopNavigationComposables.TopNavigationBar(
                        modifier,
                        TopNavigationScreen.create(
                            false, 0L, null, topBarPadding,
                            J1.g_2.g(composer, (composer.consume(ScreenTitleLocals.LocalScreenTitle) as ScreenTitle).titleResId),
                            false, 0L, onNavigationClick as () -> Unit, composer, 1855
                        ),
                        null, null, null, null,
                        a1.j_2.c(-2033373887, SessionDetailsContent(uiState, viewModel, listState, 3), composer),
                        composer, 1572864, 60
                    )
                    val toastModifier = Modifier.padding(paddingValues)
                    // The toast's text, visibility and error style come straight from uiState, so
                    // the view model's state decides whether it shows.
                    val toastDataConfig = ToastDataConfig(
                        Integer.valueOf(uiState.stringToastResId),
                        null,
                        null,
                        uiState.isToShowToast,
                        uiState.isToastError,
                        38
                    )
                    val dismissChanged = composer.changedInstance(viewModel)
                    // This callback is cached like the navigation callback and keyed on the same
                    // view model instance.
                    var onToastDismiss = composer.rememberedValue()
                    if (dismissChanged || onToastDismiss === Composer.Empty) {
                        onToastDismiss = DismissCallbacks(viewModel, 9)
                        composer.updateRememberedValue(onToastDismiss)
                    }
                    CustomToastKt.CustomToast(toastModifier, toastDataConfig, 0L, 0L, null, null, onToastDismiss as () -> Unit, composer, 64, 60)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
