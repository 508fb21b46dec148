package networking

import com.google.gson.Gson
import com.talratix.guarda.deeplink.deferred.DeferredDeeplinkEndpoints
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Application-wide bindings of the networking layer. Built once by BaseApplication and held by
 * AppComponent.
 */
@Module
class NetworkingModule {

    /**
     * The deferred deep-link service lives on the deep-link host, not on the member's environment.
     */
    @Provides
    fun provideDeferredDeeplinkEndpoints(deeplinkUrl: String, gson: Gson): DeferredDeeplinkEndpoints =
        Retrofit.Builder()
            .baseUrl(deeplinkUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(DeferredDeeplinkEndpoints::class.java)
}
