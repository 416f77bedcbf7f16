package ir.bravifen.melmevik.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order flow after the sender and receiver: the parcel form and the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.placeorder"])
class PlaceOrderTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aParcelNeedsItsPackingAndIsListed() {
        compose.toTheParcels("09120000071")
        compose.waitForText("وزن: 2 کیلوگرم")
        compose.onNodeWithText("ارزش: 500000 تومان").assertExists()
    }
}
