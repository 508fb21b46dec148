/*
 * Lazily resolves a firmware folder inside the app's internal files directory; the folder itself
 * is not created here.
 */
package firmware3

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class FirmwareStorage @Inject constructor(
  @ApplicationContext val context: Context
) {
  val directory: File by lazy {
    File(context.filesDir, "firmware")
  }
}
