/*
 * Only ASCII digits count: "1234" passes, while "123", "12a4" and "" fail.
 */
package unnamed

/**
 * A PIN is four to eight digits.
 */
object TokenFormat {
    @JvmStatic
    fun isValid(token: String) = token.length in 4..8 && token.all { it in '0'..'9' }
}
