package app.model

/** One choice of an AppComboBox: the server's id of what it names, and its title. */
data class ComboBoxItem(val remoteId: Long, val title: String)
