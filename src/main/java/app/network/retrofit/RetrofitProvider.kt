/*
 * Builds two Retrofit instances on one base URL plus an ErrorBodyParser. One instance uses the
 * main OkHttp client and the other uses the refresh-token client. All three are created at
 * construction when the stored environment URL is non-empty, and rebuilt whenever url is assigned.
 */
package app.network.retrofit

import app.preferences2.MemberPreferences
import app.qa.storage.QaPreferences
import com.google.gson.Gson
import kotlin.properties.ObservableProperty
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KProperty

// This functionality is responsible to provide retrofit used to create apis.

class RetrofitProvider(
    private val okHttpClient: OkHttpClient,
    private val refreshTokenOkHttpClient: OkHttpClient,
    private val gson: Gson,
    appSharedPreferences: MemberPreferences,
    private val qaLocalStorage: QaPreferences
) {

    /**
     * The initial value goes into the delegate without calling afterChange, so the QA override
     * applies only to later assignments.
     */
    var url: String by BaseUrlDelegate(appSharedPreferences.environmentUrl)

    /**
     * Reading either instance before a non-empty URL exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit
    lateinit var refreshTokenRetrofit: Retrofit
        private set
    /**
     * The error-body parser; null until a base URL is known.
     */
    var client: ErrorBodyParser? = null
        private set

    init {
        if (url.isNotEmpty()) {
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            refreshTokenRetrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(refreshTokenOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        if (this::retrofit.isInitialized) {
            client = ErrorBodyParser(gson)
        }
    }

    private inner class BaseUrlDelegate(value: String) : ObservableProperty<String>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            // Example: while a QA URL is stored, assigning any url still points both instances at
            // the QA URL. The assigned value is used only when that preference is empty.
            val baseUrl = if (qaLocalStorage.qaEnvironmentUrlPreference.isNotEmpty()) {
                qaLocalStorage.qaEnvironmentUrlPreference
            } else newValue

            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            refreshTokenRetrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(refreshTokenOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            client = ErrorBodyParser(gson)
        }
    }
}
