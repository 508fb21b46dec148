/*
 * Runs GetProfileUseCase against a ProfileApi made by a dynamic proxy that returns a fixed JSON
 * answer, and checks what SaveProfileInDatabaseUseCase writes to an in-memory Room Database. Each
 * fetch parses the JSON with Gson into a ProfileResponse, lets the use case map and store it, and
 * the tests then read the profile, its insurance row and the payer options back through
 * profileDao. One test sends insurance data with payer configs; the other sends data without
 * configs and expects no insurance row.
 */
package profile.usecases

import androidx.room.Room
import app.model3.Option
import app.profile.Profile
import app.profile.api.ProfileApi
import app.profile2.ProfileResponse
import app.profile2.ServiceCodeSelector
import app.result.Result2
import app.share.ToStringHolder
import com.google.gson.Gson
import com.talratix.guarda.storage.database.Database
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetProfileUseCaseTest {

    /**
     * In memory and with main-thread queries allowed, so the blocking reads in the test thread
     * work; each test instance gets its own database, closed after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    /** The profile API answering GET v2/profile with [json]. */
    private fun api(json: String): ProfileApi =
        Proxy.newProxyInstance(ProfileApi::class.java.classLoader, arrayOf(ProfileApi::class.java)) { _, method, _ ->
            check(method.name == "getProfile") { method.name }
            // The proxy ignores the arguments; any method other than getProfile fails the check
            // with that method's name.
            Response.success(Gson().fromJson(json, ProfileResponse::class.java))
        } as ProfileApi

    private fun fetch(json: String): Result2<Profile> = runBlocking {
        // Invoking the use case both maps the answer and stores it through the save use case,
        // which is why the dao is read afterwards.
        GetProfileUseCase(ServiceCodeSelector(api(json), 0), SaveProfileInDatabaseUseCase(database.profileDao(), ToStringHolder))()
    }

    /**
     * The insurance text is spliced raw into the JSON, so each test passes a whole insurance_info
     * object.
     */
    private fun answer(insurance: String) = """
        {"profile": {"first_name": "Jane", "last_name": "Doe", "email": "jane@example.com", "address_2": "Apt 4",
          "height": {"value": 0, "unit": "metric"}, "weight": {"value": 70, "unit": "imperial"},
          "pronoun_options": [{"code": "she", "label": "She/her"}]},
         "insurance_info": $insurance}
    """

    @Test
    fun fetchedProfileIsMappedAndStoredWithItsInsurance() = runBlocking {
        val result = fetch(answer("""{"data": {"payer": {"key": "p1", "name": "Payer One"}, "insurance_number": "N-42"},
            "configs": {"payers": [{"key": "p1", "name": "Payer One"}, {"key": "p2", "name": "Payer Two"}]}}"""))

        // The cast throws if the fetch returned anything but Success.
        val user = (result as Result2.Success).data.user
        // A height of 0 counts as none.
        assertNull(user.height)
        // A nonzero weight keeps its value; the unit is not checked.
        assertEquals(70, user.weight!!.value)
        val dao = database.profileDao()
        val stored = dao.getDatabase().first()!!
        assertEquals("Jane", stored.firstName)
        assertEquals("Apt 4", stored.addressTwo)
        // The pronoun option keeps its code and label; its other two fields come out null.
        assertEquals(listOf(Option("she", "She/her", null, null)), stored.pronounOptions)
        val insurance = dao.getInsurance("jane@example.com")!!
        // The insurance row is found by the profile's email and holds the chosen payer's key and
        // the number.
        assertEquals("p1" to "N-42", insurance.payerKey to insurance.insuranceNumber)
        // The row's id links the configured payers, read back in config order.
        assertEquals(listOf("p1", "p2"), dao.getProfile(insurance.id).map { it.key })
    }

    @Test
    fun withoutInsuranceConfigsNoInsuranceRowIsStored() = runBlocking {
        // Here insurance_info has data but neither a payer nor configs.
        fetch(answer("""{"data": {"insurance_number": "N-42"}}"""))

        assertEquals("jane@example.com", database.profileDao().getDatabase().first()!!.email)
        // The profile is still stored; only the insurance row is left out.
        assertNull(database.profileDao().getInsurance("jane@example.com"))
    }
}
