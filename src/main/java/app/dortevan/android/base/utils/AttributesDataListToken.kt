/*
 * Gson TypeToken that keeps the ArrayList<AttributesData> element type available at runtime.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.AttributesData

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class AttributesDataListToken : TypeToken<ArrayList<AttributesData>>()
