/*
 * Renders padded content: a TopNavigationHost with the state's title, a back action and a
 * ChatMessagesContent body, followed by a CustomToast tied to the state's error flag. Compose
 * calls invoke with the padding, a composer and change bits. The back and dismiss actions are
 * cached in the composer's remembered slots and are rebuilt only when the values they capture
 * change.
 */
package chat.phoenix.text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import app.ui.components4.ToastDataConfig
import app.ui.components4.CustomToast
import androidx.compose.runtime.Composer
import app.topnav.TopNavigationHost
import app.util5.ComposableLambdaFactory
import app.hub.ActionFunctionReference
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import profile.ui.editprofile.NavigationAction
import ui.topnav.TopNavigationConfigs
/**
 * The fields are captured once; every invoke reads them, and the padding it receives, to build the
 * UI.
 */
class ChatContent(
    val state: PhoenixTextChatUiState,
    val textColor: Long,
    val textEnhancement: Float,
    val modifier: FocusManager,
    val onBack: CvSession,
    val scrollState: LazyListState,
) : Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer?, changed: Int) {
        var changed = changed
        // When bits 0x6 of changed are unset, composer.O(paddingValues) picks whether 0x4 or 0x2
        // is merged into changed.
        if (changed and 0x6 == 0) changed =
            changed or if (composer!!.O(paddingValues)) 0x4 else 0x2
        // The body runs only if composer.r returns true. Its second argument is false when changed
        // and 0x13 equals 18, for example when changed is 0x12.
        if (composer!!.r(changed and 0x1, changed and 0x13 != 18)) {
            val contentPadding = Modifier.padding(paddingValues)
            val uiState = state
            // Reuses the remembered back action unless one of its inputs changed
            val backChanged = composer.changed(modifier) or composer.changed(onBack)
            // On first composition this returns Composer.Empty, which forces the action to be
            // built and stored.
            var backAction = composer.rememberedValue()
            if (backChanged || backAction === Composer.Empty) {
                backAction = NavigationAction(6, modifier, onBack)
                composer.updateRememberedValue(backAction)
            }
            // The padded modifier, the config with the remembered back action, and a lambda
            // wrapping ChatMessagesContent with the same padding, state, onBack and scrollState
            // all go to the host.
            TopNavigationHost(
                contentPadding,
                TopNavigationConfigs.Factory.createWithActions(
                    textColor = textColor,
                    actionText = null,
                    actionIconRes = null,
                    actionIconTint = 0,
                    showActions = false,
                    hapticAction = false,
                    actions = false,
                    textSize = textEnhancement,
                    title = uiState.title,
                    barHeight = 0,
                    titleColor = null,
                    onBack = backAction as Function0<Unit>,
                    composer = composer,
                    changed = 59385
                ),
                null,
                null,
                null,
                null,
                ComposableLambdaFactory.c(
                    655053892,
                    ChatMessagesContent(paddingValues, uiState, onBack, scrollState),
                    composer
                ),
                composer,
                1572864,
                60
            )
            // The toast config receives uiState.hasError, so the toast follows the error flag of
            // the current state.
            val toastData = ToastDataConfig(2131967077, null, null, uiState.hasError, true, 38)
            // The dismiss action is keyed only on onBack, unlike the back action, which also
            // depends on modifier.
            val dismissChanged = composer.changed(onBack)
            var dismissAction = composer.rememberedValue()
            if (dismissChanged || dismissAction === Composer.Empty) {
                dismissAction = ActionFunctionReference(onBack, 5)
                composer.updateRememberedValue(dismissAction)
            }
            CustomToast(
                null,
                toastData,
                0L,
                0L,
                null,
                null,
                dismissAction as Function0<Unit>,
                composer,
                64,
                61
            )
        } else {
            // This else branch runs only when composer.r returned false.
            composer!!.H()
        }
    }
}
