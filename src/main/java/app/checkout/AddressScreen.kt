package app.checkout

import app.contact.ContactViewModel
import app.contract.Screen
import changeDestination.response.OrderChangeDestinationResponse
import app.estimate.ui.BaseEstimateScreen
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * One screen class for the order-placing screens (and their neighbours); screenFlowType picks the
 * variant, firstLazy holds its view model and handler its effect handler (AddressScreen.2 to .11
 * hold the parts of this class not joined yet).
 */
class AddressScreen : BaseEstimateScreen, Screen {

    @JvmField
    val screenFlowType: Int

    @JvmField
    val firstLazy: Lazy<Any?>

    @JvmField
    val handler: Lazy<Any?>

    /**
     * Every branch returns the same handler cast, so the flow type does not change which object is
     * used. The cast fails if the lazy provider yields something that is not an EffectHandler.
     */
    override val effectHandler: EffectHandler get() {
        return when (screenFlowType) {
            13 -> handler.value as EffectHandler
            9 -> handler.value as EffectHandler
            12 -> handler.value as EffectHandler
            11 -> handler.value as EffectHandler
            2 -> handler.value as EffectHandler
            1 -> handler.value as EffectHandler
            6 -> handler.value as EffectHandler
            10 -> handler.value as EffectHandler
            4 -> handler.value as EffectHandler
            5 -> handler.value as EffectHandler
            8 -> handler.value as EffectHandler
            3 -> handler.value as EffectHandler
            7 -> handler.value as EffectHandler
            else -> handler.value as EffectHandler
        }
    }

    /**
     * Returns a fixed title per index. Indices 8, 10 and 12 share one title, and any index above
     * 12 falls through to the last string.
     */
    override val title: String get() {
        return when (screenFlowType) {
            0 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634 \u0645\u062c\u062f\u062f"
            1 -> "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062c\u0645\u0639‌\u0622\u0648\u0631\u06cc"
            2 -> "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0648\u0627"
            3 -> "\u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u06af\u06cc\u0631\u0646\u062f\u0647 \u062f\u0648\u0645"
            4 -> "\u0641\u06cc\u0644\u062a\u0631 \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627"
            5 -> "\u0628\u0631\u0622\u0648\u0631\u062f \u0647\u0632\u06cc\u0646\u0647"
            6 -> "\u062b\u0628\u062a \u0645\u062e\u0627\u0637\u0628 \u062c\u062f\u06cc\u062f"
            7 -> "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062e\u0627\u0637\u0628"
            8 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"
            9 -> "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc"
            10 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"
            11 -> "\u062b\u0628\u062a \u0628\u0633\u062a\u0647 \u062c\u062f\u06cc\u062f"
            12 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"
            else -> "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0628\u0633\u062a\u0647"
        }
    }

    /**
     * Until every variant's view model is in the build (AddressScreen.10's getViewModel picks the
     * typed accessor per flow type), the view model is the lazy holder's value.
     */
    override val viewModel: StateStore get() = firstLazy.value as StateStore

    fun getCustomerModel(): ContactViewModel {
        return (this.firstLazy as Lazy<*>).value as ContactViewModel
    }

    /**
     * This constructor fixes the flow type at 3 and stores the given order on the customer model.
     */
    constructor(order: OrderChangeDestinationResponse) : super() {
        screenFlowType = 3
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, OrderFlowProvider(this, 22))
        handler = lazy(mode, OrderFlowProvider(this, 23))
        getCustomerModel().order = order
    }

    /**
     * A variant built from its three fields: payload is its view model holder and extra its
     * effect handler holder (AddressScreen.7's constructor).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(index: Int, payload: Any?, extra: Any?) : super() {
        screenFlowType = index
        firstLazy = payload as Lazy<Any?>
        handler = extra as Lazy<Any?>
    }
}
