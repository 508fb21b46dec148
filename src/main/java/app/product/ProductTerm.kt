/*
 * Pairs a title and a description, each held as an Android string resource id.
 */
package app.product

import androidx.annotation.StringRes

data class ProductTerm(
    @StringRes val title: Int, @StringRes val description: Int
)
