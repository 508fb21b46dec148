/*
 * Declares a BaseRequest for SessionAssetResponse that reports ServiceCode UNKNOWN and has no call
 * method of its own.
 */
package app.exercise2

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

internal class AssetsServiceRequest(
    private val api: CvAssetsApi,
): BaseRequest<SessionAssetResponse>() {
    override val serviceCode: ServiceCode = ServiceCode.UNKNOWN
}
