/*
 * Gson TypeToken for Any, so parsing yields untyped maps, lists and primitives.
 */
package app.dortevan.android.base.utils

import com.google.gson.reflect.TypeToken

class ViewUtilsGetJsonClosure : TypeToken<Any>()
