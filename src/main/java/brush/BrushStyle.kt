/*
 * Holds a brush value together with an alpha and reports a size taken from a shared constant.
 * Equality and hashing combine the value and the alpha.
 */
package brush

import j0.T_2
import j0.r_2
import j0.w_2

class BrushStyle(private val value: T_2, private val alpha: Float) : Brush {

    override fun getAlpha(): Float {
        return alpha
    }

    override fun getSize(): Long {
        return w_2.g
    }

    override fun getValue(): r_2 {
        return value
    }

    override fun equals(other: Any?): kotlin.Boolean {
        val style = other as? BrushStyle ?: return false
        // Float.compareTo treats NaN alphas as equal and tells 0.0 apart from -0.0, which == does
        // not.
        return value == style.value && alpha.compareTo(style.alpha) == 0
    }

    override fun hashCode(): kotlin.Int {
        val result = value.hashCode()
        return alpha.hashCode() + result * 31
    }

    override fun toString(): String {
        return "BrushStyle(value=" + value + ", alpha=" + alpha + ')'
    }
}
