package com.obvomex.baselibrary.myapp

class AMSAllAppValue {
    var client_id: String? = null
    var client_secret: String? = null
}
