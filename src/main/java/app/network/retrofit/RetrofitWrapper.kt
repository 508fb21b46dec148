/*
 * A mutable holder for one Retrofit instance, null until assigned.
 */
package app.network.retrofit

import retrofit2.Retrofit

class RetrofitWrapper {
    var retrofitInstance: Retrofit? = null
}
