package app.flow

/** Loading ends; the home keeps its state as it is. */
object HideLoading : MainEffectState()
