/*
 * Reads step detail records from the device in batches, sending a command each loop and waiting up
 * to 5000 ms with tag "25". The dicData entries of each reply become StepDetail values, and the
 * loop ends once the reply's boolean is true.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util4.SubjectHolder
import com.jstyle.blesdk2025.a_2
import kotlin.jvm.internal.Ref

class DicDataCmd(val device: a_2) {

    suspend fun fetchDicData(dataType: String): Result2<List<StepDetail>> {
        return try {
            val all = mutableListOf<StepDetail>()
            val hasMore = Ref.IntRef()
            // Keeps requesting batches until the device reports the last one
            while (true) {
                val tuple: Pair<Boolean, List<Map<String, Any?>>> = SubjectHolder.instance.observeSubject()
                    .collectWithTimeout(5000L, dicDataCommands(this, hasMore, dataType), "25")
                all.addAll(tuple.second.flatMap { (it["dicData"] as MutableList<MutableMap<String, String>>).map { entry -> StepDetail.toStepDetail(entry) } })
                // Requests after the first batch are sent with value 2
                hasMore.element = 2
                if (tuple.first) return Result2.Success(all)
            }
        } catch (e: Exception) {
            // Any exception discards every batch already gathered.
            ApiResultFallback
        }
    }
}
