/*
 * Holds an attribute and its terms, each with nullable id, identifier, label and deletedAt
 * strings. The term list defaults to empty rather than null.
 */
package app.dortevan.android.network.response

/** An attribute set on a post, with its terms. */
data class AttributesData(
    val id: String? = null,
    val identifier: String? = null,
    val label: String? = null,
    val attributeIconName: String? = null,
    val deletedAt: String? = null,
    val terms: List<AttributeTerm> = ArrayList()
)

data class AttributeTerm(
    val id: String? = null,
    val identifier: String? = null,
    val label: String? = null,
    val deletedAt: String? = null
)
