/*
 * Holds the label text of a button, empty by default.
 */
package com.obvomex.baselibrary.button

class AMSButtonComposeValue {
    var buttonText: String = ""
}
