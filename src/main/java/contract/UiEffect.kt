package contract

/** A one-off result a view model sends to its screen's effect handler. */
interface UiEffect
