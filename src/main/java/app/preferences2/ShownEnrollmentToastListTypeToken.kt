/*
 * Gives Gson the full generic type List<ShownEnrollmentToast> so lists of that type can be
 * decoded.
 */
package app.preferences2

import com.google.gson.reflect.TypeToken
import enrollment.model2.ShownEnrollmentToast

class ShownEnrollmentToastListTypeToken : TypeToken<List<ShownEnrollmentToast>>()
