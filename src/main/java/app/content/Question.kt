/*
 * Groups a titled question with an icon and a list of untyped content items.
 */
package app.content

import app.ui.icons.Icon

data class Question(
    val title: String,
    val content: List<Any>,
    val icon: Icon,
)
