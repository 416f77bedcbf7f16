package app.market

import app.profile.ProfileEffectHandler

/** The store page's effect handler: app.profile's, which opens the store panel for a store account and the sign-up for any other. */
class MarketEffectHandler : ProfileEffectHandler()
