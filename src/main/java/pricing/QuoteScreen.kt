package pricing

/** An estimate screen that shows a price quote: its list ends with ServiceListScreen.quoteFooter. */
interface QuoteScreen
