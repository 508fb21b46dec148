/*
 * Checks that the encrypt and decrypt pair round-trips a JSON session key and that encryption is
 * not deterministic. The same three arguments are passed to both calls, and encrypting twice with
 * them must give different results that each decrypt back to the original.
 */
package com.sendbird.android.auth.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AES256ChiperTest {

    @Test
    fun twoEncryptionsOfTheSameKeyDifferAndEachDecryptsBack() {
        val sessionKey = "{\"session_key\":\"key-1\",\"services\":[\"chat\"]}"
        // The !! makes a null result fail the test at once.
        val first = AES256Chiper.encrypt("dXNlci0x", sessionKey, 2)!!
        val second = AES256Chiper.encrypt("dXNlci0x", sessionKey, 2)!!

        // Identical inputs giving different ciphertexts shows that each encrypt call adds
        // something varying per call.
        assertNotEquals(first, second)
        assertEquals(sessionKey, AES256Chiper.decrypt("dXNlci0x", first, 2))
        assertEquals(sessionKey, AES256Chiper.decrypt("dXNlci0x", second, 2))
    }
}
