package app.ui.support

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Resolves a colour attribute of the context's theme to its colour value; an attribute the theme
 * does not set gives 0.
 */
fun resolveThemeAttribute(@AttrRes attr: Int, context: Context): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
