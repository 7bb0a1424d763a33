/*
 * One entry in AMSMyAppsView: its name, icon URL and client fields.
 */
package com.obvomex.baselibrary.myapp

class AMSAllAppValue {
    var client_id: String? = null
    var client_secret: String? = null
    var app_name: String? = null
    var app_icon: String? = null
}
