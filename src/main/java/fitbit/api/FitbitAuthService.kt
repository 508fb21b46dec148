/*
 * Retrofit interface for the form-encoded OAuth2 token endpoints: exchanging an authorization
 * code, refreshing a token, and revoking a token.
 */
package fitbit.api

import fitbit.FitbitAccessToken
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FitbitAuthService {
  @POST("oauth2/token")
  @FormUrlEncoded
  suspend fun requestAccessToken(
    @Field("grant_type") grantType: String,
    @Field("code") code: String,
    @Field("client_id") clientId: String,
    @Field("redirect_uri") redirectUri: String,
    @Field("expires_in") expiresIn: Int,
  ): Response<FitbitAccessToken>

  /**
   * Posts to the same path as requestAccessToken; the grant_type field tells the two requests
   * apart.
   */
  @POST("oauth2/token")
  @FormUrlEncoded
  suspend fun refreshToken(
    @Field("grant_type") grantType: String,
    @Field("refresh_token") refreshToken: String,
    @Field("expires_in") expiresIn: Int,
  ): Response<FitbitAccessToken>

  /**
   * The Unit body means that only the status matters.
   */
  @POST("oauth2/revoke")
  @FormUrlEncoded
  suspend fun revokeToken(@Field("token") token: String): Response<Unit>
}
