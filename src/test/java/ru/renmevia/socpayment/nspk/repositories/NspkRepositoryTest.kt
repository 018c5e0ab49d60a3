/*
 * Checks that NspkRepository.echo turns a refused connection into Answer.Error: the port comes
 * from a ServerSocket that is closed at once, so nothing listens on it when echo runs.
 */
package ru.renmevia.socpayment.nspk.repositories

import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings

@RunWith(RobolectricTestRunner::class)
class NspkRepositoryTest {

    @Test
    fun serverDownIsTheErrorAnswer() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val settings = NspkMerchantSettings("C-1", "key", "mac", "", "", "http://127.0.0.1:$closedPort", "", "", "", "", "")
        assertTrue(runBlocking { NspkRepository().echo(settings) } is Answer.Error)
    }
}
