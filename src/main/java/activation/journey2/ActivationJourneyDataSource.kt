/*
 * Keeps one untyped delegate; fetchData casts it to ServiceCodeProvider and get casts it to an
 * array of G_2, so each works only after the matching constructor.
 */
package activation.journey2

import activation.journey.ServiceCodeProvider
import app.analytics6.AnalyticsTracker
import app.ext.toEmptyResult
import app.animation.D_2
import app.animation.G_2
import app.animation.q_2
import app.animation.r_2

// Holds the analytics events, the API source or the array of specs, depending on the constructor used.
class ActivationJourneyDataSource private constructor(private val delegate: Any) : r_2 {
    constructor(analyticsEvents: AnalyticsTracker) : this(analyticsEvents as Any)
    constructor(serviceCodeProvider: ServiceCodeProvider) : this(serviceCodeProvider as Any)
    /**
     * Builds values.b() entries that share both floats; if b() returns 3, indexes 0 to 2 get
     * values.a(0) to values.a(2).
     */
    constructor(firstValue: Float, secondValue: Float, values: q_2) : this(
        Array(values.b()) { index -> G_2(firstValue, secondValue, values.a(index)) }
    )

    suspend fun fetchData() = with(delegate as ServiceCodeProvider) {
        apiCall(
            observable = { serviceCode }
        ).toEmptyResult()
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): D_2 = (delegate as Array<G_2>)[index]
}
