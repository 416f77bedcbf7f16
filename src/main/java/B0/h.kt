// The setter type of a node's Updater.set (a ComposeUiNode.Companion setter) under its shortened name.
package B0

/**
 * Type of a node setter, called with the node and then the new value, as Q.d.T applies it.
 */
typealias h = (Any?, Any?) -> Unit
