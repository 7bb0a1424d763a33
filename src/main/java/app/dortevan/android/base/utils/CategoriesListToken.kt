/*
 * Gson TypeToken that keeps the ArrayList<Categories> element type available at runtime.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Categories

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class CategoriesListToken : TypeToken<ArrayList<Categories>>()
