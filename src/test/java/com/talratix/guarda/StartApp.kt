package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend
import java.io.File

/**
 * The start command (README): starts the stub backend, points the app at it, starts the app from its launcher
 * and walks the steps of the file named by -Dsteps, saving each screen in -Dscreens (default target/screens).
 * -Dmember=EMAIL:PASSWORD, or the JSON that POST /stub/members takes, registers that member with the stub backend first.
 * Not part of the test run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            System.getProperty("member")?.let { member ->
                backend.registerMember(if (member.trimStart().startsWith("{")) member else member.split(":", limit = 2)
                    .let { (email, password) -> Gson().toJson(mapOf("email" to email, "password" to password)) })
            }
            val steps = System.getProperty("steps")?.let { File(it).readLines() } ?: emptyList()
            val screens = File(System.getProperty("screens", "target/screens"))
            val driver = AppDriver(screens).start()
            driver.save()
            driver.waitFor(3_000)
            driver.run(steps, backend)
            println("screens saved in " + screens.absolutePath)
        }
    }
}
