package app.market

import app.profile.ProfileViewModel
import org.koin.core.context.GlobalContext

/**
 * The store page's view model (SupportScreen kind 2, which draws nothing): the store entry that
 * app.profile's view model is, loading the profile so that its handler moves on to the store panel
 * or the store sign-up.
 */
class MarketViewModel : ProfileViewModel(GlobalContext.get().get())
