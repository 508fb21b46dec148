package app.wearable.model

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData

/**
 * A wearable reading that names its data source.
 */
abstract class HealthRecord : WearableData() {
    abstract val dataSource: DataSource
}
