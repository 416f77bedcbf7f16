package app.usecase

/** What a step that takes no parameters is run with. */
object NoParams
