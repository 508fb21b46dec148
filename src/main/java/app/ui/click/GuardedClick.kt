package app.ui.click

/** A click that does nothing while [isLoading] is true, so a card cannot act on half-loaded data. */
fun guardedClick(onClick: () -> Unit, isLoading: Boolean): () -> Unit = {
    if (!isLoading) onClick()
}
