/*
 * Couples an EnrollmentApi with a BaseRequest for the special-condition submission, reporting the
 * POST service code.
 */
package enrollment.specialcondition

import app.enrollment.api.EnrollmentApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

// kind selects which service code this request reports; every kind posts.
public class SubmitEnrollmentSpecialConditionRequest(public val api: EnrollmentApi, public val kind: Int) : BaseRequest<Any>()
{
    public override val serviceCode: ServiceCode get()
    {
        // The branches differ only by kind value and return the same code, e.g. kind 5 still gets
        // POST_ENROLLMENT_UUID_TYPE_KEY.
        when (kind)
        {
            0 -> return ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
            1 -> return ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
            else -> return ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
        }
    }
}
