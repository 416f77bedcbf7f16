package app.contact4

import app.checkout.AddressScreen
import app.common.getKoinInstance
import app.di.ScopeRegistry
import app.functions.Producer

class ModelProvider(
    scope: AddressScreen,
    val index: Int,
) : Producer {

    /**
     * Resolves a fresh lookup from the root scope on every call; index 0 gives ContactViewModel,
     * anything else ReviewViewModel.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> (getKoinInstance().registry as ScopeRegistry).rootScope.resolve(
                ContactViewModel::class,
                null,
                null
            )

            else -> (getKoinInstance().registry as ScopeRegistry).rootScope.resolve(ReviewViewModel::class, null, null)
        }
    }
}
