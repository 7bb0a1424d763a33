package renlezo

/**
 * Lenient reading of the settings' flags and numbers, which the server sends as 0/1, "1", "true" or text.
 */
object NumberParser {

    /** A flag is on when it is 1 (also as text), true or "true". */
    fun isTrue(value: Any?): Boolean = when (value) {
        null -> false
        is Boolean -> value
        is Number -> value.toInt() == 1
        else -> value.toString().trim().let { it == "1" || it.equals("true", true) }
    }

    fun hasItems(list: List<*>?): Boolean = !list.isNullOrEmpty()

    /** The whole number of a text such as "16", " 16 " or "16.0"; null when it holds none. */
    fun parseInt(value: String): Int? =
        value.trim().toIntOrNull() ?: value.trim().toDoubleOrNull()?.toInt()
}
