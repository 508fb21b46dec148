/*
 * Keeps a Retrofit instance tied to one base URL. The stored environment URL builds it at
 * construction when that URL is non-empty. Any later assignment to url rebuilds it with the same
 * OkHttp client and Gson converter.
 */
package app.network.retrofit

import kotlin.properties.ObservableProperty
import app.preferences2.MemberPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KProperty

class RetrofitHolder(
    private val okHttpClient: okhttp3.OkHttpClient,
    private val gson: com.google.gson.Gson,
    appSharedPreferences: MemberPreferences
) {
    private var retrofit: retrofit2.Retrofit? = null
    private var url: String by UrlDelegate(appSharedPreferences.environmentUrl)

    init {
        if (url.isNotEmpty()) {
            retrofit = retrofit2.Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .build()
        }
    }

    /**
     * afterChange runs after every assignment, even one that repeats the current value, so each
     * write builds a new Retrofit.
     */
    private inner class UrlDelegate(value: String) : ObservableProperty<String>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            retrofit = Retrofit.Builder()
                .baseUrl(newValue)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
    }
}
