package com.talratix.guarda

import app.preferences2.MemberPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import java.io.File

/**
 * The start command (README): starts the stub backend, points the app at it, starts the app from its launcher
 * and walks the steps of the file named by -Dsteps, saving each screen in -Dscreens (default target/screens).
 * Not part of the test run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: emptyList()
            val driver = AppDriver(File(System.getProperty("screens", "target/screens"))).start()
            driver.save()
            driver.waitFor(3_000)
            driver.run(steps)
            println("screens saved in " + File(System.getProperty("screens", "target/screens")).absolutePath)
        }
    }
}
