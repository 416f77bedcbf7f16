package app.ui.components

import app.checkout.AddressScreen
import app.common.getKoinInstance
import app.di.ScopeRegistry
import app.functions.Producer

class FavouriteViewModelProvider(
    scope: AddressScreen,
    val index: Int,
) : Producer {

    /**
     * Resolves from the Koin root scope; index 0 gives the view model and any other value gives
     * AlmeLinReducer.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> (getKoinInstance().registry as ScopeRegistry).rootScope.resolve(
                AlmeLinViewModel::class,
                null,
                null
            )

            else -> (getKoinInstance().registry as ScopeRegistry).rootScope.resolve(
                AlmeLinReducer::class,
                null,
                null
            )
        }
    }
}
