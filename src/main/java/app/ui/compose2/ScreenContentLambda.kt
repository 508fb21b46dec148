/*
 * Holds two composable bodies behind one object whose untyped fields are cast according to kind.
 * Kind 0 treats the fields as list state, FAQ UI state and a StateHolder, and draws the padded
 * lazy FAQ list. Any other kind treats them as PrineTia UI state, a checked callback and a click
 * callback, and draws an action button.
 */
package app.ui.compose2

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prinetia.PrineTiaUiState
import app.ui.button.ActionButton
import app.compose.screen.ThemeLocals
import app.ui.resources.ScreenHelper
import app.onboarding.ui.StateHolder

class ScreenContentLambda(
    val content: Any,
    val state: Any,
    val action: Any,
    val kind: Int,
) {
    // p1 is the content padding for kind 0 and the column scope otherwise.
    @Composable
    operator fun invoke(p1: Any?) {
        // The caller must pair kind with matching field types; FaqScreen, for example, passes kind
        // 0 with a LazyListState, a FaqUiState and a StateHolder. A field whose type does not
        // match fails at its cast.
        when (kind) {
            0 -> {
                invoke(
                    content = content as LazyListState,
                    uiState = state as FaqUiState,
                    viewModel = action as StateHolder,
                    paddingValues = p1 as PaddingValues,
                )
            }
            else -> {
                invoke(
                    prineTiaUiState = content as PrineTiaUiState,
                    onChecked = state as (Boolean) -> Unit,
                    onTextClicked = action as () -> Unit,
                )
            }
        }
    }

    /**
     * Only the top of the scaffold padding is applied, and the list fills the remaining size.
     */
    @Composable
    fun invoke(
        content: LazyListState,
        uiState: FaqUiState,
        viewModel: StateHolder,
        paddingValues: PaddingValues,
    ) = LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
        state = content,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // All FAQs go into this one lazy item, so the list holds a single item at index 0.
        item { FaqItemsContent(uiState, viewModel).run { Content() } }
    }

    /**
     * Shows the check icon only while the PrineTia state's checkbox is checked. Taps on the button
     * text and on the checkbox go to separate callbacks.
     */
    @Composable
    fun invoke(
        prineTiaUiState: PrineTiaUiState,
        onChecked: (Boolean) -> Unit,
        onTextClicked: () -> Unit,
    ) = ActionButton(
        actionTitle = ScreenHelper.getStringResource(CommonR.string.clean_pod_text),
        checkIcon = app.theme.R.drawable.ic_ambient_checked,
        textStyle = ThemeLocals.current.textPrimary,
        isToShowCheckIcon = prineTiaUiState.isCheckBoxChecked,
        onActionButtonClicked = onTextClicked,
        onCheckBoxChecked = onChecked,
    )
}
