/*
 * One sort option: a fixed id and name, and a mutable checked flag.
 */
package com.obvomex.baselibrary.posts

class AMSValueList(val sortId: Int, val name: String, var sortCheck: Boolean)
