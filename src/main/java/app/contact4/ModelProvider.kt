package app.contact4

import app.checkout.AddressScreen
import org.koin.core.context.GlobalContext

class ModelProvider(
    scope: AddressScreen,
    val index: Int,
) : () -> Any {

    /**
     * Resolves a fresh lookup from the root scope on every call; index 0 gives ContactViewModel,
     * anything else its effect handler.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> GlobalContext.get().get<Any>(
                ContactViewModel::class,
                null,
                null
            )

            else -> GlobalContext.get().get<Any>(ContactEffectHandler::class, null, null)
        }
    }
}
