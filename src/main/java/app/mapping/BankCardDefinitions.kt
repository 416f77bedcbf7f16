/*
 * Registers the bank card view model and its StateReducer as Koin factories, so each resolution
 * gets a new instance.
 */
package app.mapping

import bankcard.viewmodel.BankCardViewModel
import bankcard.viewmodel.StateReducer
import org.koin.core.module.Module

/**
 * The bank information page (OrderScreen kind 3): FactoryBindings kind 4's view model, here on the
 * one client its calls go through (app/pipeline/BankCardCalls.kt), and its reducer; ServiceFactory
 * resolves both.
 */
fun bankCardDefinitions(module: Module) {
    module.factory { BankCardViewModel(get()) }
    module.factory { StateReducer() }
}
