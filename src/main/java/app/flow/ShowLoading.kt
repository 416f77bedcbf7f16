package app.flow

/** Loading starts: the home shows its loading state. */
object ShowLoading : MainEffectState()
