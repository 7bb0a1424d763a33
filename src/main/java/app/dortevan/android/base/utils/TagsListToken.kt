/*
 * Gson TypeToken that keeps the ArrayList<Tags> element type available at runtime.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Tags

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class TagsListToken : TypeToken<ArrayList<Tags>>()
