/*
 * Implements a three-argument function whose behaviour is chosen by kind, with captured holding
 * the single value it closes over. p1 is never read. Kinds 0 and 2 are composable bodies: p2 is
 * the Composer and p3 the changed mask, and each either emits its content or skips its group. Kind
 * 1 is a byte-count callback. It takes downloaded and total bytes in p2 and p3, records both in
 * the DownloadViewModel state on every call, and launches a progress report only at intervals.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package motivation

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.button.ActionButton
import download.DownloadViewModel
import download.ReportProgressLambda
import itemui.ListEntryRow
import items.ListEntry
import kotlinx.coroutines.launch

/**
 * Three-argument lambda; [kind] selects a sticky footer button, a download progress
 * listener or a list item.
 */
class ColumnLambda(val captured: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val onClick = captured as () -> Unit
        val composer = p2 as Composer
        val changed = p3 as Int
        // When shouldExecute returns false, skipToGroupEnd must be called instead of emitting, so
        // the composer keeps its group structure.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          // The captured onClick is passed as the button's click handler, and the label comes from
          // a string resource.
          ActionButton(null, false, false, stringResource(2131953410, composer), null, null, 0.0f, false, 0, 0L, null,
              null, null, onClick, null, composer, 0, 0, 24567)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val viewModel = captured as DownloadViewModel
        val downloaded = p2 as Long
        val total = p3 as Long
        // The state is updated on every call, whether or not a report is launched below.
        viewModel.updateState { copy(downloadedBytes = downloaded, totalBytes = total) }
        // Report progress only after more than 1000 further bytes
        if (total != 0L && downloaded - viewModel.lastReportedBytes > 1000L) {
          viewModel.viewModelScope.launch(block = ReportProgressLambda(viewModel, downloaded.toFloat() / total * 100.0f, null))
          // Recorded as soon as the report coroutine is launched, not when it finishes.
          viewModel.lastReportedBytes = downloaded
        }
        return Unit
      }
      else -> {
        val entry = captured as ListEntry
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          ListEntryRow(entry.title, entry.details, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
