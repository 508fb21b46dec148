package app.datastore

import academy.ServiceCodeEndpoint
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.ext.toResult
import app.observable.PropertyDelegate
import chart.axis.LabelGenerator

// Holds the label values, the service or the datastore, depending on the constructor used.
internal class SliderStepSource(private val source: Any?) : LabelGenerator,
	PropertyDelegate {

	/**
	 * The untyped source is cast on use, so labels need a List of Numbers and loadApiResult needs
	 * a ServiceCodeEndpoint.
	 */
	constructor(datastore: DataStore<Preferences>) : this(datastore as Any)

	override fun generateLabels(min: Float, max: Float): List<Pair<String, Float>> {
		// Min and max are only validated; labels come from the list alone, so [5.9, 7] gives ("5",
		// 1.0) and ("7", 2.0).
		require(max >= min) { "Max should be larger or equal to min. min: $min, max: $max" }
		
		// label positions start at 1.0 and grow by one per value
		return (source as List<*>).mapIndexed { index, label -> 
			(label as Number).toInt().toString() to index + 1.0F
		}
	}
	
	suspend fun loadApiResult() = (source as ServiceCodeEndpoint).let { service ->
		service.apiCall { service.likedEpisodes() }.toResult()
	}
}
