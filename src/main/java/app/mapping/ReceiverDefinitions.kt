/*
 * Registers the receiver form and a new effect handler. ContactFormViewModel is new on each
 * request; its five resolved arguments come from other definition functions, and the SessionHolder
 * object is passed directly.
 */
package app.mapping

import app.contact.ui.ContactFormViewModel
import app.contact.ui.DestinationEffectHandler
import app.session.SessionHolder
import org.koin.core.module.Module

/**
 * The receiver form's definitions (AddressScreen flow type 10, as app.contact.ui.ServiceLookup
 * resolves them): the view model on the sender form's steps (senderDefinitions; LinkSource from
 * changeDestinationDefinitions), the order's ParcelState (orderFlowDefinitions) and SessionHolder,
 * and its effect handler.
 */
fun receiverDefinitions(module: Module) {
    module.factory { ContactFormViewModel(get(), get(), get(), get(), get(), SessionHolder) }
    module.factory { DestinationEffectHandler() }
}
