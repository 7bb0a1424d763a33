/*
 * The six events AMSMyAppsView reports: search, clearing the search, create, logout, skip and the
 * tapped app.
 */
package com.obvomex.baselibrary.myapp

interface AMSMyAppListener {
    fun onSearchClicked(text: String)

    fun onCloseSearch()

    fun onCreateButtonClicked()

    fun onLogoutClicked()

    fun onSkipButtonClicked()

    fun loadApp(amsItem: AMSAllAppValue)
}
