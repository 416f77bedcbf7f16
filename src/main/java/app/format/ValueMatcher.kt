/*
 * Matches a value when mapper's result equals expected under ==.
 */
package app.format

class ValueMatcher(
    private val expected: Any?,
    private val mapper: (Any?) -> Any?
) : Matcher {
    override fun test(value: Any?): Boolean {
        return mapper(value) == expected
    }
}
