/*
 * Calls OtpRequestHandler directly from a Koin graph built from appModule, with ApiConfig pointing
 * at CourierStandIn, and collects every state the returned flow emits. For an accepted number the
 * states are Loading, then a Success that wraps the raw HttpResponse, whose body decodes as
 * SendOtpResponse. A malformed number gives a single CallError, and no request is made.
 */
package ir.bravifen.melmevik.signin

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.network.ApiConfig
import app.pipeline.OtpRequestHandler
import di.appModule
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import ir.bravifen.melmevik.CourierStandIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import otpapi.SendOtpResponse

/** The one-time code request as the login view model's OTP event sends it (through Koin, to the stand-in). */
class OtpRequestTest {
    /**
     * Koin starts when each test instance is created, because JUnit makes one per test; the After
     * hook stops it so that the next instance can start it again.
     */
    private val koin = startKoin {
        modules(appModule, module { single<ApiConfig> { CourierStandIn.appConfig() } })
    }.koin

    @After
    fun stop() = stopKoin()

    /**
     * toList collects until the flow completes, so send returns only once the handler's flow
     * finishes.
     */
    private fun send(mobile: String) = runBlocking { koin.get<OtpRequestHandler>().execute(mobile).toList() }

    @Test
    fun aRegisteredMobileIsSentACode() = runBlocking {
        CourierStandIn.server.data.register("09121110002", "secret1")
        val (loading, success) = send("09121110002")
        assertEquals(Loading, loading)
        // A status of 0 is the server's acceptance, and the code is then stored under the number.
        assertEquals(0, ((success as Success).data as HttpResponse).body<SendOtpResponse>().status)
        assertNotNull(CourierStandIn.server.data.lastCode("09121110002"))
    }

    @Test
    fun anUnknownMobileGetsTheServersMessage() = runBlocking {
        val (_, success) = send("09121119999")
        val reply = ((success as Success).data as HttpResponse).body<SendOtpResponse>()
        // An unregistered number still gives a Success at the HTTP level; the refusal is carried
        // in status 1 and the message.
        assertEquals(1, reply.status)
        assertEquals("حساب کاربری با این شماره موبایل یافت نشد", reply.message)
    }

    @Test
    fun aMobileTheCodeRejectsGetsItsOwnMessageWithoutARequest() {
        // Destructuring takes the first emission only. It is a CallError with no Loading before
        // it, and lastCode staying null shows that nothing reached the server.
        val (error) = send("0912")
        assertEquals("شماره موبایل را صحیح وارد کنید", (error as CallError).callErrors.message)
        assertNull(CourierStandIn.server.data.lastCode("0912"))
    }
}
