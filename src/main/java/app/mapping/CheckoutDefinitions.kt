/*
 * Registers the checkout's use cases and CheckoutViewModel with Koin as factories. Each use case
 * is built from one resolved dependency. The view model is built from fourteen resolved arguments
 * plus the app's settings.
 */
package app.mapping

import app.config.AppPrefs
import app.usecase.AddLockerToOrderUseCase
import app.usecase.CheckDiscountCodeUseCase
import app.usecase.ContactUseCase
import app.usecase.CreditUseCase
import app.usecase.DraftOrderUseCase
import app.usecase.FavoriteParcelUseCase
import app.usecase.LockerListUseCase
import app.usecase.OrderDetailsUseCase
import app.usecase.OrderUseCase
import app.usecase.PayOnlineUseCase
import app.usecase.PaymentUseCase
import app.usecase.RemoveLockerFromOrderUseCase
import app.usecase.WalletUseCase
import org.koin.core.module.Module

/**
 * The checkout's definitions: its calls on the one HTTP client, and CheckoutViewModel on them, the
 * order's shared ParcelState (orderFlowDefinitions) and the app's preferences.
 */
fun checkoutDefinitions(module: Module) {
    module.factory { OrderUseCase(get()) }
    module.factory { OrderDetailsUseCase(get()) }
    module.factory { DraftOrderUseCase(get()) }
    module.factory { PayOnlineUseCase(get()) }
    module.factory { LockerListUseCase(get()) }
    module.factory { AddLockerToOrderUseCase(get()) }
    module.factory { RemoveLockerFromOrderUseCase(get()) }
    module.factory { CheckDiscountCodeUseCase(get()) }
    module.factory { ContactUseCase(get()) }
    module.factory { FavoriteParcelUseCase(get()) }
    module.factory { PaymentUseCase(get()) }
    module.factory { WalletUseCase(get()) }
    module.factory { CreditUseCase(get()) }
    // The fourteen get() calls resolve by parameter type, so the use cases above must stay
    // registered under the constructor's types. AppPrefs.settings is read anew each time a view
    // model is built.
    module.factory {
        CheckoutViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            AppPrefs.settings
        )
    }
    // The checkout's effect handler (ShipmentProvider kind 15, CheckoutProvider kind 7).
    module.factory { EffectHandler() }
}
