package com.talratix.guarda

import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import com.talratix.guarda.dawn.login.ui.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The intro's marketing question, where the terms lead from the Dawn start: a source chosen, once the region's links
 * are known, moves the intro on through its last sunrise steps to the Dawn login.
 */
@RunWith(RobolectricTestRunner::class)
class DawnMarketingQuestionTest {

    companion object {
        /** The Dawn flavor, named before the application is created. */
        @JvmStatic
        @BeforeClass
        fun dawnFlavor() {
            System.setProperty("guarda.flavor", "dawn")
        }
    }

    @Test
    fun aSourceChosenLeadsOnToTheLogin() = answered { driver ->
        driver.tap(RuntimeEnvironment.getApplication().getString(R.string.friendsOrFamily))
    }
}

/** Another source typed, after the terms: Continue, enabled by the text, reports it and moves on the same way. */
@RunWith(RobolectricTestRunner::class)
class DawnMarketingOtherSourceTest {

    companion object {
        /** The Dawn flavor, named before the application is created. */
        @JvmStatic
        @BeforeClass
        fun dawnFlavor() {
            System.setProperty("guarda.flavor", "dawn")
        }
    }

    @Test
    fun anotherSourceTypedLeadsOnToTheLogin() = answered { driver ->
        val app = RuntimeEnvironment.getApplication()
        driver.type(app.getString(R.string.other), "A colleague")
        driver.tap(app.getString(R.string.common_btn_continue))
    }
}

/**
 * Starts the Dawn flavor, understands the terms (the region's links asked once, their key kept), answers the
 * marketing question, and finds the Dawn login opened.
 */
private fun answered(answer: (AppDriver) -> Unit) {
    StubBackend.start(0).use { backend ->
        val app = RuntimeEnvironment.getApplication()
        MemberPreferences(app).environmentUrl = backend.baseUrl()
        val dawnPreferences = ((app as MemberApplication).generatedComponent() as AppComponent).dawnPreferences.get()

        val driver = AppDriver(null).start()
        assertTrue(driver.waitForText(app.getString(R.string.dawn_intro_understand)))
        driver.tap(app.getString(R.string.dawn_intro_understand))
        assertTrue(driver.waitForText(app.getString(R.string.benefit_content_description)))
        answer(driver)

        assertTrue(driver.waitForText(app.getString(R.string.login_with_email_title)))
        assertTrue(driver.activity is LoginActivity)
        assertEquals(IntroStep.LOGIN.ordinal, runBlocking { dawnPreferences.introStep.get() })
    }
}
