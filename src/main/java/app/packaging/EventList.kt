package app.packaging

/**
 * The package types the server offers.
 */
data class EventList(
    val items: List<PackageTypeResultItem>,
)
