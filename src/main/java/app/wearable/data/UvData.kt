/*
 * A UV reading, with the time it was read and its data source.
 */
package app.wearable.data

import app.wearable.model.HealthRecord
import com.talratix.guarda.domain.wearable.DataSource
import java.util.Date

data class UvData(
    val readAt: Date,
    val uv: Float,
    override val dataSource: DataSource
) : HealthRecord()
