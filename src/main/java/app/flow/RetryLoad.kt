package app.flow

/** The error page's retry: the home loads its data again. */
object RetryLoad : MainEffectState()
