/*
 * Gson TypeToken that keeps the ArrayList<Value> element type available at runtime.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Value

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ValueListToken : TypeToken<ArrayList<Value>>()
