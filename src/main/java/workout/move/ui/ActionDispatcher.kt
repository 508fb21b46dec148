/*
 * Small helpers that forward UI actions and reads. They read Compose and list state, call
 * callbacks with fixed arguments, reset a config flow's items, and open the system notification
 * settings screen. Each function stands alone and shares no state.
 */
package workout.move.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.State
import app.analytics6.AnalyticsTracker
import app.animation.RegistryEntry
import app.ui.components4.StoryPlayerActions
import app.util.constant.DispatcherHolder
import dashboard.home.datafactory.ConfigHolder
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun tryExportRegistryEntry(emptySet: RegistryEntry): String? {
    return emptySet.export()
}

fun showDialogResult(uiState: State<Boolean>): Boolean {
    return uiState.value
}

/**
 * Adds the negated pixel offset of the first visible item to the first visible index. With no
 * visible items the offset part is 0. For example, index 2 with offset -30 gives 32.0.
 */
fun getFirstListEntryIndex(listState: LazyListState): Float {
    val firstVisibleItemIndex: Int = listState.firstVisibleItemIndex
    val firstVisibleItem: LazyListItemInfo? =
        listState.layoutInfo.visibleItemsInfo.firstOrNull()
    val firstVisibleItemOffset: Int = firstVisibleItem?.let {
        it.offset * -1
    } ?: 0
    return firstVisibleItemOffset + firstVisibleItemIndex.toFloat()
}

fun showSheet(onShowSheet: Function2<in BottomSheetIds, in Boolean, Unit>) {
    onShowSheet(BottomSheetIds.GENDER, false)
}

fun resetHomeDataUiState(configHolder: ConfigHolder) {
    // Copies the current value with an empty item list, which keeps every other field, then writes
    // that copy back to the same flow.
    val state = configHolder.flow().value.copy(items = emptyList())
    configHolder.flow().value = state
}

fun dismissCloseDialog(onDismiss: (Boolean) -> Unit) {
    onDismiss(false)
}

fun promptEnableNotifications(context: Context) {
    val intent: Intent = Intent()
    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
    // The package extra tells the settings screen which app's notification settings to show.
    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
    intent.setFlags(268435456)
    context.startActivity(intent)
}

fun runSafely(listener: AnalyticsTracker): String {
    listener.getDeviceInfo()
    return Build.MANUFACTURER
}

fun resetSheetState(state: StoryPlayerActions): Boolean {
    state.onPrevious()
    return true
}

fun getAnalyticsDispatcherFactory(holder: DispatcherHolder): CoroutineDispatcher {
    holder.dispatchers
    return Dispatchers.IO
}
