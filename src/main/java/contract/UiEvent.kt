package contract

/** An event a screen sends to its view model. */
interface UiEvent
