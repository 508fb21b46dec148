/*
 * Clears the stored sign-up data through three DAOs, which are passed in at construction and
 * called in a fixed order.
 */
package app.signup.deletion

import app.signup.data.EligibilityDao
import app.signup.registration2.RegistrationConfigsDao
import signup.data.SignupDao

// Holds the sign-up cleanup DAOs (the session-start half of this R8-merged class stands in
// SignupDBDeletionSessionSync).
class SignupDBDeletionUseCase {
    /**
     * The fields are typed Any. The constructor assigns each one only its matching DAO, so the
     * casts in deleteSignupAllData hold.
     */
    private val firstDependency: Any
    private val secondDependency: Any
    private val thirdDependency: Any

    constructor(eligibilityDao: EligibilityDao,
                signupDao: SignupDao,
                registrationConfigsDao: RegistrationConfigsDao) {
        firstDependency = eligibilityDao
        secondDependency = signupDao
        thirdDependency = registrationConfigsDao
    }

    /**
     * The calls run one after another. If one throws, the later DAOs are not touched.
     */
    suspend fun deleteSignupAllData() {
        (firstDependency as EligibilityDao).runInTransaction()
        (secondDependency as SignupDao).clearSignupData()
        (thirdDependency as RegistrationConfigsDao).deleteAll()
    }
}
