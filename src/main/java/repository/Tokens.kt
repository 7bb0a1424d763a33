package repository

/** A token as an Authorization value: a bare token gets the "Bearer" type, "<type> <token>" stays as it is. */
internal fun bearer(token: String?): String = when {
    token.isNullOrBlank() -> ""
    token.contains(' ') -> token
    else -> "Bearer $token"
}
