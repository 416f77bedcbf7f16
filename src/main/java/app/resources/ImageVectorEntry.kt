/*
 * Data class pairing an f value with an Int of config flags; equality and hashing cover both
 * fields.
 */
package app.resources

import p0.f

data class ImageVectorEntry(val imageVector: f, val configFlags: Int)
