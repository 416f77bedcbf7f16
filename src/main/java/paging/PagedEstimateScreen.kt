package paging

/** An estimate screen whose list comes a page (10 rows) at a time. */
interface PagedEstimateScreen {
    /** Asks for the next page. */
    fun loadMore()
}
