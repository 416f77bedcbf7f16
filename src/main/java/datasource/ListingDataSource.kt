package datasource

/** Where the listing loaders (OfferLoader, DraftLoader, PropertyLoader, ...) read from. */
interface ListingDataSource
