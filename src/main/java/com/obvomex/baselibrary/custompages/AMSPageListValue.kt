/*
 * A page row; a non-empty pageSubList nests child pages, which can nest again.
 */
package com.obvomex.baselibrary.custompages

class AMSPageListValue {
    var itemId: String? = null
    var itemTitle: String? = null
    var pageSubList: List<AMSPageListValue>? = null
}
