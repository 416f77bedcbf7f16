/*
 * A single-method contract; callers read a screen's title through getLabel.
 */
package screen

/** A screen that names itself: its label is the title shown above it. */
interface Labeled {
    fun getLabel(): String
}
