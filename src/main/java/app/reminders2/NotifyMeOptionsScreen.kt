package app.reminders2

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
        composer: S0.o,
        i: Int,
    ) {
        val composerImpl: S0.s_2 = composer.j(1207393398)
        // Flags the callback as changed (4) or unchanged (2), and the selected option as changed
        // (32) or unchanged (16). The option is compared by ordinal.
        val i2 = i or (if (composerImpl.C(onNotifyMeOptionSelected)) 4 else 2) or (if (composerImpl.e(notifyMeOptionSelected.ordinal)) 32 else 16)
        // The body runs unless both arguments are reported unchanged and skipping is allowed.
        if (composerImpl.r(i2 and 1, i2 and 19 != 18)) {
            val modifierCompanion = h1.k_2.a_2.a
            val spacing = Dimens.sizeSixteen
            val modifier = t0.q0_2.h(
                modifierCompanion.actionBarPadding().then(t0.E0_2.c),
                spacing,
                0.0f,
                2,
            )
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.m,
                composerImpl,
                0,
            )
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.S()
            val materializedModifier = h1.j_2.c(composerImpl, modifier)

            // Emits the column layout node.
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6
            composerImpl.F()
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused.
            if (composerImpl.S) {
                composerImpl.G(constructor)
            } else {
                composerImpl.q()
            }
            S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written on insertion or when it differs from the stored one.
            if (composerImpl.S || composerImpl.z() != compositeKeyHash) {
                Y9.m_2.c(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

            AC.b_2.b(composerImpl, t0.E0_2.f(modifierCompanion, spacing))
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
            composerImpl.H()
        }
        val scope: S0.S0_2? = composerImpl.Z()
        if (scope != null) {
            // The restart lambda gets the caller's original flags, not the computed ones, so
            // recomposition re-checks the arguments.
            scope.d = ComposeContentRenderer(onNotifyMeOptionSelected, i, 0, notifyMeOptionSelected)
        }
    }
}
