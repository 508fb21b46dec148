package renravo

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * successInfo is nullable, so callers must handle a response that has none.
 */
@Parcelize
data class SubmitRenravoResponse(
    @b_2("success_info")
    val successInfo: SubmitRenravoSuccessInfo?,
) : Parcelable
