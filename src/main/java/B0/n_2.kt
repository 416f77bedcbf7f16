// The node constructor type (ComposeUiNode.Companion.Constructor) under its shortened name.
package B0

/**
 * Type of the node factory: it takes nothing and returns a new node, as i_2.b does.
 */
typealias n_2 = () -> Any?
