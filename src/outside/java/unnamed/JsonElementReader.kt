package unnamed

public class JsonElementReader(
    private val  reader : ElementTreeReader
) {
    /**
     * Depth is incremented before nesting and decremented after it, so it counts open containers;
     * hitting maxDepth throws before recursing.
     */
    suspend fun read(scope: RecursionScope):Any?{
        val json = reader

        val maxDepth = json.maxDepth
        var lexer = json.lexer
        when (lexer.currentToken()) {
            // Token 1 reads a quoted primitive and token 0 an unquoted one.
            1 -> return json.readPrimitive(true)
            0 -> return json.readPrimitive(false)
            // Token 6 uses the suspending reader, which avoids stack overflow on deep input; token
            // 8 reads nested content directly.
            6 -> {
                if (++json.depth >= maxDepth) {
                    ParserErrors.maxDepthReached(maxDepth)
                    // The error helper always throws; this line only tells the compiler the branch
                    // ends.
                    throw NullPointerException()
                } else {
                    val element: Any? = json.readNestedRecursive(scope)
                    json.depth--
                    return element
                }
            }
            8 -> {
                if (++json.depth >= maxDepth) {
                    ParserErrors.maxDepthReached(maxDepth)
                    throw NullPointerException()
                } else {
                    val element: Any? = json.readNested()
                    json.depth--
                    return element
                }
            }
            else -> {
                TokenLexer.fail(lexer , "Can't begin reading element, unexpected token", 0, null, 6)
                throw NullPointerException()
            }
        }
    }
}
