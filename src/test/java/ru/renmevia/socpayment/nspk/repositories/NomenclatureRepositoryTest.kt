/*
 * Sends goods to a local goods server through NomenclatureRepository.insertGoods and checks how
 * they are chunked and how failures are reported. The server starts on a free port as each test
 * instance is built, reads its accepted credentials from stubs/servers.json, and records each
 * request as "METHOD path status". It is stopped after each test. settings() points the merchant
 * settings at it with the client id and key it accepts, unless a test overrides one of them.
 */
package ru.renmevia.socpayment.nspk.repositories

import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.renmevia.socpayment.common.models.EvotorItem
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.stubs.servers.GoodsServer

/** The goods upload: chunks of 5000, and which result a failed chunk gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NomenclatureRepositoryTest {

    private val server = GoodsServer()
    private val port = server.start(0, File("stubs/servers.json"))

    @After
    fun stop() = server.stop()

    private fun settings(url: String = "http://127.0.0.1:$port", client: String = "goods-client-0001",
                         key: String = "goods-api-key-0001") =
        NspkMerchantSettings("", "", "", key, client, "", url, "", "", "", "")

    /**
     * n goods with codes C1 to Cn; the tests care only about their number.
     */
    private fun items(n: Int) = (1..n).map { EvotorItem("C$it", "46$it", "Товар $it") }

    /**
     * Casting to Answer.Error makes an unexpected success fail the test.
     */
    private fun message(answer: Answer<Boolean>) = (answer as Answer.Error).error.message

    @Test
    fun goodsGoInChunksOf5000AndALostChunkGivesAPartialResult() = runBlocking {
        // 10001 goods in chunks of 5000 take three requests: 5000, 5000 and 1.
        assertEquals(Answer.Success(true), NomenclatureRepository().insertGoods(items(10001), settings()))
        assertEquals(List(3) { "POST /v1/insert_goods 200" }, server.recorded())

        // The server goes away during the pause after the first chunk.
        val upload = async { NomenclatureRepository().insertGoods(items(5001), settings()) }
        // runBlocking runs both coroutines on one thread, so the stop runs only once the upload
        // has sent its first chunk and suspended in its pause; the second chunk then fails, and
        // 5000 of 5001 were sent.
        launch { server.stop() }
        assertEquals("Успешно отправлено 5000 из 5001 позиций", message(upload.await()))
        // Three requests from the first upload plus the one chunk that got through.
        assertEquals(4, server.recorded().size)
    }

    @Test
    fun aFailedUploadIsNamedByItsHttpCode() = runBlocking {
        val auth = "Ошибка авторизации в сервисе номенклатуры. Проверьте данные сервиса номенклатуры в настройках"
        // A wrong client id gives 401 and a wrong key gives 403; both map to the same
        // authorisation message.
        assertEquals(auth, message(NomenclatureRepository().insertGoods(items(2), settings(client = "other"))))
        assertEquals(auth, message(NomenclatureRepository().insertGoods(items(2), settings(key = "wrong"))))
        // An extra path prefix gives 404, which is reported as an internal error that includes the
        // code.
        assertEquals("Внутренняя ошибка приложения. Повторите попытку или обратитесь в поддержку. Код ошибки: 404",
            message(NomenclatureRepository().insertGoods(items(2), settings(url = "http://127.0.0.1:$port/megar"))))
        assertEquals(listOf("POST /v1/insert_goods 401", "POST /v1/insert_goods 403", "POST /megar/v1/insert_goods 404"),
            server.recorded())
        // With the server stopped there is no HTTP code at all, so the generic message is
        // returned.
        server.stop()
        assertEquals("Unknown error", message(NomenclatureRepository().insertGoods(items(2), settings())))
    }
}
