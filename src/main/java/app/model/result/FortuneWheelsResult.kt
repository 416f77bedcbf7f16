/*
 * Groups ItemWheelResult entries under one wheel id and title; items is a mutable ArrayList.
 */
package app.model.result

data class FortuneWheelsResult(
    val id: String,
    val title: String,
    val items: ArrayList<ItemWheelResult>
)
