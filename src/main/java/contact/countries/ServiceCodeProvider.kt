package contact.countries

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import retrofit2.Response

/**
 * The countries request of the contact support form (GET v1/countries-data); [owner] is the
 * support API it goes through, and CountriesDataInvoke is its body.
 */
class ServiceCodeProvider(val owner: Any) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() = ServiceCode.COUNTRIES_DATA

    @Suppress("UNCHECKED_CAST")
    suspend fun getCountriesData() = CountriesDataInvoke(this)() as Response<Any>
}
