/*
 * Describes a selector wheel: its title resource, its units, and an optional description as text
 * or resource.
 */
package selectorwheel

import androidx.annotation.StringRes
import com.talratix.guarda.domain.form.SelectorWheelValues

data class SelectorWheelOptionsValue(
    val description: String = "",
    @StringRes val descriptionRes: Int = -1,
    @StringRes val titleRes: Int,
    val units: List<SelectorWheelValues>,
)
