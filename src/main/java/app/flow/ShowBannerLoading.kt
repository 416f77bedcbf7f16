package app.flow

/** The banners are loading: the banner box shows its loading state. */
class ShowBannerLoading : MainEffectState()
