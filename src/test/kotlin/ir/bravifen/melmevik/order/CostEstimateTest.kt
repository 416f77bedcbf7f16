/*
 * Drives the cost and time estimate screens in Robolectric against CourierStandIn's server and
 * checks what they show. openEstimate opens the cost form either directly or through the home bar.
 * It returns the form's CostEstimateViewModel once the package types have loaded, and pick and
 * estimate then work the form through its visible labels. The time estimate goes through
 * estimateTime. One test swaps the services route on the shared server and puts it back
 * afterwards. Each test tears down Koin in stop, so the next one starts with no context.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.checkout.AddressScreen
import app.complaint.SupportScreen
import app.envelope.CostEstimateViewModel
import app.envelope.ShippingState
import app.network.ApiUrls
import courier.server.CourierServer
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cost estimate (AddressScreen flow type 5, NavigationAction mode 27's screen, the home bar's) against the stand-in's tariff. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h1400dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.costestimate"])
class CostEstimateTest {
    /**
     * The empty rule launches no activity itself; SignInHost.start or the login supplies one, and
     * the rule only finds and drives its Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after every test, pass or fail, so a Koin context left by one test cannot clash with
     * the next one's.
     */
    @After
    fun stop() = stopKoin()

    /** The estimate's page, shown directly or, [fromHome], from the home bar after the login. */
    private fun ComposeTestRule.openEstimate(fromHome: Boolean = false): CostEstimateViewModel {
        if (fromHome) {
            logInToHome("09121110101") { true }
            onNodeWithText("برآورد هزینه").performClick()
        } else SignInHost.show(SignInHost.start(), AddressScreen(5))
        // Both routes end on the same screen, so the wait is shared. It checks the flow type as
        // well, because AddressScreen also serves other flows in these tests.
        waitForScreen { it is AddressScreen && it.screenFlowType == 5 }
        val model = (SignInHost.current() as AddressScreen).viewModel as CostEstimateViewModel
        // Returning before the package types arrive would let a later pick open an empty list. The
        // cast assumes the model's state is a ShippingState and throws otherwise.
        waitFor { (model.currentState.value as ShippingState).packageTypeResponse != null }
        return model
    }

    private fun ComposeTestRule.pick(field: String, item: String) {
        // Two fields can share a placeholder, and the first node still showing it is opened.
        // Picking the origin and then the destination therefore relies on a picked field showing
        // its item instead, as the later pick by "کارتن سایز ۳" shows.
        onAllNodesWithText(field).onFirst().performClick()
        onNodeWithText(item).performClick()
    }

    /**
     * Narrowed to a clickable node because onNode fails when more than one node matches.
     */
    private fun ComposeTestRule.estimate() = onNode(hasClickAction() and hasText("برآورد هزینه")).performClick()

    /** Tehran to Mashhad (about 740 km), a 2 kg carton worth 1,000,000: 40,000 + 15,000 + 7 x 10,000, 0.2% insurance, 10% tax. */
    @Test
    fun theStandInsPriceShowsFromTheHomeBar() {
        compose.openEstimate(fromHome = true)
        compose.pick("انتخاب شهر", "تهران")
        compose.pick("انتخاب شهر", "مشهد")
        compose.pick("انتخاب کنید", "کارتن سایز ۱")
        compose.onNode(hasSetTextAction() and hasText("وزن (کیلوگرم)")).performTextInput("2")
        compose.onNode(hasSetTextAction() and hasText("ارزش مرسوله (تومان)")).performTextInput("1000000")
        compose.estimate()
        // Traced: 40,000 + 15,000 + 70,000 is 125,000, and insurance adds 2,000 to make 127,000.
        // The 10% tax adds 12,700, which brings the total to 139,700.
        compose.waitForText("مبلغ نهایی: 139,700 تومان")
        compose.onNodeWithText("زمان تحویل: 2 روز کاری").assertExists()
        compose.onNodeWithText("متوجه شدم").performClick()
        // After the dismiss button the result must leave the tree. fetchSemanticsNodes returns the
        // matches without asserting, so an empty list means the result is gone.
        compose.waitFor { compose.onAllNodesWithText("مبلغ نهایی: 139,700 تومان").fetchSemanticsNodes().isEmpty() }
    }

    /** A type fills the dimension texts, a size of one's own shows them; no city gets the server's message as a toast. */
    @Test
    fun typesFillDimensionsAndAMissingCityGetsTheServersMessage() {
        val model = compose.openEstimate()
        compose.pick("انتخاب کنید", "کارتن سایز ۳")
        // Choosing size 3 fills the model's startDateText, amountText and endDateText with 30, 20
        // and 40, read from the model rather than from the screen.
        assertEquals(listOf("30", "20", "40"), listOf(model.startDateText.value, model.amountText.value, model.endDateText.value))
        compose.onNodeWithText("عرض (سانتی‌متر)").assertDoesNotExist()
        compose.pick("کارتن سایز ۳", "ابعاد دلخواه")
        compose.waitForText("عرض (سانتی‌متر)")
        compose.onNodeWithText("پاکت").performClick()
        // Waits for the envelope types to load before checking that the width field has gone
        // again.
        compose.waitFor { (model.currentState.value as ShippingState).envelopeTypeResponse != null }
        compose.onNodeWithText("عرض (سانتی‌متر)").assertDoesNotExist()
        compose.estimate()
        // Neither city was picked, so the request is answered with the server's refusal, which
        // must show and then clear as a toast.
        compose.toast("شهر مبدا نامعتبر است")
    }

    /** The time estimate (SupportScreen kind 4) from Tehran to Mashhad. */
    private fun ComposeTestRule.estimateTime() {
        SignInHost.show(SignInHost.start(), SupportScreen(4))
        // The origin picker must be on screen before pick looks for its placeholder.
        waitForText("انتخاب شهر")
        pick("انتخاب شهر", "تهران")
        pick("انتخاب شهر", "مشهد")
        onNode(hasClickAction() and hasText("برآورد زمان")).performClick()
    }

    /** The stand-in's days for the first service between the cities, in the code's dialog. */
    @Test
    fun theTimeEstimateShowsTheDays() {
        compose.estimateTime()
        compose.waitForText("مبدا تهران - مقصد مشهد - مدت زمان 2 روز")
    }

    /** With no service between the cities the dialog names them without a time. */
    @Test
    fun withoutServicesTheTimeEstimateNamesTheCitiesAlone() {
        val routes = CourierStandIn.server.routes
        // The original handler is kept so the finally block can restore it, since later tests use
        // the same server.
        val services = routes.getValue(ApiUrls.GET_SERVICES_BETWEEN_CITIES)
        // The replacement succeeds with an empty serviceList but still names both cities, which is
        // the case the dialog must handle.
        routes[ApiUrls.GET_SERVICES_BETWEEN_CITIES] = { _, _ ->
            CourierServer.Reply(200, buildJsonObject {
                put("isSuccess", true); put("message", "")
                put("data", buildJsonObject { put("serviceList", JsonArray(emptyList())); put("destCity", "مشهد"); put("sourceCity", "تهران") })
            })
        }
        try {
            compose.estimateTime()
            compose.waitForText("مبدا تهران - مقصد مشهد")
        } finally {
            // Restored even when the wait times out, so the empty reply is never left in place for
            // other tests.
            routes[ApiUrls.GET_SERVICES_BETWEEN_CITIES] = services
        }
    }
}
