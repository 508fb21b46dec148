package sytenix

import hO.D_2
import jO.f_2
import requestparams.LanguageParameter

/**
 * Exposes one report call; it suspends, so callers need a coroutine.
 */
interface SyteNixApi {
    @f_2("v1/weekly_progress_report")
    @LanguageParameter
    suspend fun getSyteNix(): D_2<SyteNixResponse>
}
