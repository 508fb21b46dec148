/*
 * Runs one callback chosen by kind: it maps a wizard section response into a WizardSection, copies
 * UI states with their loading or pairing flags changed, packs two floats into an Offset, or
 * builds a value from a two-element list. An argument of the wrong type fails its cast with
 * ClassCastException.
 */
package app.mapping

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.N_2
import app.mood.session.MoodSessionUiState
import HA.MyRemindersUiState
import app.wearable.pairing.WearableInfoUiState
import app.wizard.WizardSection
import com.talratix.guarda.MemberApplication
import app.animation.n_2
/** Single-argument callbacks sharing one class; [kind] picks which one runs. */
class MapperFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val section = value as WizardSectionResponse
                // A null items list becomes an empty one.
                WizardSection(section.title, section.items ?: emptyList())
            }
            1 -> {
                value as TextFieldValue
                Unit
            }
            2 -> (value as MyRemindersUiState).copy(isLoading = true)
            3 -> (value as WearableInfoUiState).copy(isPairing = false)
            4 -> {
                val vector = value as n_2
                val x = vector.a
                val y = vector.b
                // The raw bits of x fill the upper 32 bits and those of y the lower 32. Masking y
                // keeps its sign extension from overwriting x.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                Offset(packed)
            }
            5 -> {
                val list = value as List<*>
                val url = list[0] as String?
                val stylesValue = list[1]
                val stylesSaver = E_2.j
                // The second slot means no styles when it is either false or null.
                val styles = if (stylesValue != false && stylesValue != null) {
                    (stylesSaver.b as (Any) -> Any?).invoke(stylesValue) as N_2
                } else {
                    null
                }
                // Throws if the first list element is null.
                androidx.compose.ui.text.i_2.b_2(url!!, styles)
            }
            6 -> (value as MoodSessionUiState).copy(isLoading = false, isError = false)
            else -> {
                value as Throwable
                MemberApplication.sendbirdInitState
                Unit
            }
        }
    }
}
