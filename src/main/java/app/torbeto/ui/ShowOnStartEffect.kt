/*
 * Sets visibleState to true when reveal is true and never sets it back to false.
 */
package app.torbeto.ui

import androidx.compose.runtime.MutableState

/*
 * 啟動時若 reveal 為真，將元件設為顯示。
  */
suspend fun ShowOnStartEffect(
    reveal: Boolean,            // 是否顯示元件
    visibleState: MutableState<Boolean>   // 顯示狀態
) {
    if (reveal) {
        visibleState.value = true
    }
}
