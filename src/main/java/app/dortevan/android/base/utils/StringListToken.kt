/*
 * Gives CommonTypeConverter the ArrayList<String> type to hand Gson for string columns.
 */
package app.dortevan.android.base.utils

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StringListToken : TypeToken<ArrayList<String>>()
