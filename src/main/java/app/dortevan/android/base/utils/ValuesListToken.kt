/*
 * Gson TypeToken for ArrayList<Values>, which is a separate type from the Value list token.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Values

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ValuesListToken : TypeToken<ArrayList<Values>>()
