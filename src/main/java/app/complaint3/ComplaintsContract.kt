package app.complaint3

/** Loads the next page of complaints (the view model's count). */
object RefreshAction : ComplaintAction()

/** The first page's load has started. */
object StartLoading : ComplaintState()

/** A later page's load has started; the list shows no loading for it. */
object StopLoading : ComplaintState()
