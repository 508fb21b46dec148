/*
 * Holds one shared ItemComposable whose body draws a ContentSpacer with SmallContentOutsets.
 */
package app.dialog

import app.callbacks2.ItemComposable

object SheetComposables {

    val sheetContentLambda = ItemComposable(1776101889, { _, _ ->
        ContentSpacer(outsets = SmallContentOutsets)
    }, false)
}
