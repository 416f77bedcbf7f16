/*
 * Opens the packaging page from the home and checks it against the package types on
 * CourierStandIn.server. Types whose packageSupport is "1" belong under the first tab, and types
 * whose envelopSupport is "1" belong under the second. Each tab is checked both ways: its own
 * captions and costs must appear, and the other tab's captions must be absent. The expected cost
 * text is built with PriceFormat.
 */
package ir.bravifen.melmevik.home

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.events.PackagesScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitForText
import money.PriceFormat
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's packaging page (PackagesScreen on ChoiceEventHandler): the stand-in's packing types under its two tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.packaging"])
class PackagingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun cartonsAndEnvelopesShowUnderTheirTabsWithTheirCosts() {
        compose.logInToHome("09121300033") { true }
        compose.onNodeWithText("بسته\u200cبندی").performClick()
        compose.waitForScreen { it is PackagesScreen }
        // Both lists come from one copy of the server's types. A type flagged for both would land
        // in both lists.
        val types = CourierStandIn.server.data.parcel.packageTypes.toList()
        val cartons = types.filter { it.packageSupport == "1" }
        val envelopes = types.filter { it.envelopSupport == "1" }

        // The first tab, the cartons: each with its size and cost; no envelope.
        cartons.forEach { compose.waitForText(it.caption) }
        // packageCost is converted with toLong before formatting, so a non-numeric cost throws
        // here before any text is checked.
        cartons.forEach { compose.waitForText("ابعاد: ${it.size}"); compose.waitForText("هزینه: ${PriceFormat.format(it.packageCost.toLong())} تومان") }
        // assertCountEquals(0) checks at once without waiting. It relies on the carton captions
        // found above to show that the tab has rendered.
        envelopes.forEach { compose.onAllNodesWithText(it.caption).assertCountEquals(0) }

        // Switches to the envelopes tab, after which the presence and absence checks swap roles.
        compose.onNodeWithText("پاکت").performClick()
        envelopes.forEach { compose.waitForText(it.caption); compose.waitForText("هزینه: ${PriceFormat.format(it.packageCost.toLong())} تومان") }
        cartons.forEach { compose.onAllNodesWithText(it.caption).assertCountEquals(0) }
    }
}
