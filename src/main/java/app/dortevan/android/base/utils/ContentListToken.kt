/*
 * Gson TypeToken that keeps the ArrayList<Content> element type available at runtime.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Content

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ContentListToken : TypeToken<ArrayList<Content>>()
