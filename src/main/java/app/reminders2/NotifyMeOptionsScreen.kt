@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.reminders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pair.actionBarPadding
import app.ui.composables.ReminderList
import app.ui.dimens11.Dimens
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import reminders2.WeekDayToggle
import reminders2.WeekDayToggles

object NotifyMeOptionsScreen {

    @JvmStatic
    fun show(
        onNotifyMeOptionSelected: (NotifyMeTimeOption) -> Unit,
        notifyMeOptionSelected: NotifyMeTimeOption,
        composer: Composer,
        i: Int,
    ) {
        val composerImpl: Composer = composer.startRestartGroup(1207393398)
        // Flags the callback as changed (4) or unchanged (2), and the selected option as changed
        // (32) or unchanged (16). The option is compared by ordinal.
        val i2 = i or (if (composerImpl.changed(onNotifyMeOptionSelected)) 4 else 2) or (if (composerImpl.changed(notifyMeOptionSelected.ordinal)) 32 else 16)
        // The body runs unless both arguments are reported unchanged and skipping is allowed.
        if (composerImpl.shouldExecute(i2 and 19 != 18, i2 and 1)) {
            val modifierCompanion = Modifier
            val spacing = Dimens.sizeSixteen
            val modifier = (modifierCompanion.actionBarPadding().then(Modifier.fillMaxSize())).padding(horizontal = spacing)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.Start,
                composerImpl,
                0,
            )
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.S()
            val materializedModifier = h1.j_2.c(composerImpl, modifier)

            // Emits the column layout node.
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6
            composerImpl.startReusableNode()
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused.
            if (composerImpl.S) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written on insertion or when it differs from the stored one.
            if (composerImpl.S || composerImpl.rememberedValue() != compositeKeyHash) {
                Y9.m_2.c(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

            AC.b_2.b(composerImpl, modifierCompanion.height(spacing))
            val weekDayToggles: List<WeekDayToggle> = WeekDayToggles.defaultToggles
            // Shifting the flags moves the option bits to the third parameter slot (mask 896) and
            // the callback bits to the fourth (mask 7168).
            ReminderList(
                null,
                listOf(
                    NotifyMeTimeOption.SESSION_TIME,
                    NotifyMeTimeOption.TEN_MINUTES_BEFORE,
                    NotifyMeTimeOption.THIRTY_MINUTES_BEFORE,
                    NotifyMeTimeOption.ONE_HOUR_BEFORE,
                    NotifyMeTimeOption.EIGHT_HOURS_BEFORE,
                ),
                notifyMeOptionSelected,
                onNotifyMeOptionSelected,
                DispatchFunction3(0),
                composerImpl,
                i2 shl 3 and 896 or 196608 or (i2 shl 9 and 7168)
            )
            // Closes the node opened above and must follow every emitted child.
            composerImpl.X(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope: S0.S0_2? = composerImpl.Z()
        if (scope != null) {
            // The restart lambda gets the caller's original flags, not the computed ones, so
            // recomposition re-checks the arguments.
            scope.d = ComposeContentRenderer(onNotifyMeOptionSelected, i, 0, notifyMeOptionSelected)
        }
    }
}
