/*
 * Accepts exactly ten ASCII digits whose last digit matches a mod-11 weighted sum of the first
 * nine.
 */
package validators

/**
 * Checks a national id's check digit: the last digit against the weighted sum of the ones before it.
 */
object NationalIdValidator {
    fun isValid(id: String): Boolean {
        if (id.length != 10 || !id.all { it in '0'..'9' }) return false
        val sum = (0 until 9).sumOf { (id[it] - '0') * (10 - it) }
        val rest = sum % 11
        val check = id[9] - '0'
        // Weights run from 10 down to 2. For example, 000000001 sums to 2, rest 2, so only
        // 0000000019 passes; rests 0 and 1 need the check digit to equal the rest itself.
        return if (rest < 2) check == rest else check == 11 - rest
    }
}
