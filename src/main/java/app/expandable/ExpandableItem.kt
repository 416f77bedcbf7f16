package app.expandable

/** A card that shows its title and, once expanded, its description. */
data class ExpandableItem(val title: String, val expandDesc: String)
