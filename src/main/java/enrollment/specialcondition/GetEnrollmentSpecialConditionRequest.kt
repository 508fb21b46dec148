/*
 * Couples an EnrollmentApi with a BaseRequest whose reported service code depends on kind.
 */
package enrollment.specialcondition

import app.enrollment.api.EnrollmentApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// kind selects which service code this request reports.
public class GetEnrollmentSpecialConditionRequest(public val api: EnrollmentApi, public val kind: Int) : BaseRequest<Any>()
{
    public override val serviceCode: ServiceCode get()
    {
        // Kind 1 reports the PATCH code; 0 and every other value report the GET code.
        when (kind)
        {
            0 -> return ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
            1 -> return ServiceCode.PATCH_ENROLLMENT_UUID_TYPE_KEY
            else -> return ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY
        }
    }
}
