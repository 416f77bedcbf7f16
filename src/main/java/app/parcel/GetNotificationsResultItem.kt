/*
 * Describes one announcement: its date, id, text, title and a mutable read value.
 */
package app.parcel

import app.model.Identifiable

data class GetNotificationsResultItem(
    val announcementDate: String,
    override val id: String,
    var read: String,
    val readType: String,
    val text: String,
    val title: String,
) : Identifiable
