package com.talratix.guarda

import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.dawn.intro.ui.IntroActivity
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class DawnIntroTest {

    companion object {
        /** The Dawn flavor, named before the application is created. */
        @JvmStatic
        @BeforeClass
        fun dawnFlavor() {
            System.setProperty("guarda.flavor", "dawn")
        }
    }

    /**
     * On the Dawn flavor the splash opens the intro; its sunrise steps pass on their own to the product
     * terms, kept as the member's step; understood, they lead on to the marketing question.
     */
    @Test
    fun dawnSplashOpensTheIntroAndItsTermsLeadOn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.dawn_intro_understand)))
            assertTrue(driver.activity is IntroActivity)
            val dawnPreferences = ((app as MemberApplication).generatedComponent() as AppComponent).dawnPreferences.get()
            assertEquals(IntroStep.PRODUCT_TERMS.ordinal, runBlocking { dawnPreferences.introStep.get() })

            // Understood once the region's links are known: the intro moves on to the marketing question.
            driver.tap(app.getString(R.string.dawn_intro_understand))
            driver.waitFor(2_000)
            assertEquals(IntroStep.MARKETING_VALIDATION.ordinal, runBlocking { dawnPreferences.introStep.get() })
        }
    }
}
