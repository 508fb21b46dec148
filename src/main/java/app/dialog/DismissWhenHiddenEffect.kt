package app.dialog

import v0.F_2

suspend fun dismissWhenHiddenEffect(
    listState: F_2,
    sheetState: l1.p_2
) {
    // sheetState.y(false) is called only when listState.i.b() is true. Otherwise this does
    // nothing.
    if (listState.i.b()) {
        sheetState.y(false)
    }
}
