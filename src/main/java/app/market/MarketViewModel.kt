package app.market

import app.profile.ProfileViewModel
import org.koin.core.context.GlobalContext

/**
 * The store page's view model (SupportScreen kind 2, which draws nothing): app.profile's
 * profile load, so that MarketEffectHandler moves on to the store panel
 * or the store sign-up.
 */
class MarketViewModel : ProfileViewModel(GlobalContext.get().get())
