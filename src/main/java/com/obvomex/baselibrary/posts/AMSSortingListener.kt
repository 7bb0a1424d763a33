/*
 * Reports the chosen sort option's id and name with a story flag, or that the sort view was
 * closed.
 */
package com.obvomex.baselibrary.posts

interface AMSSortingListener {
    fun onItemClick(value: Int, name: String, isStory: Boolean)

    fun onCloseClick()
}
