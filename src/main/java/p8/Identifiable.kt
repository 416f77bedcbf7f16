/*
 * One method returns the item's id, typed Any and never null.
 */
package p8

/** An item known by its id (TrackingIGTStateResult: its state's number). */
interface Identifiable {
    fun getId(): Any
}
