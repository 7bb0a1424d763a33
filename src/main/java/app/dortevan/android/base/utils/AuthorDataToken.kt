/*
 * Gson TypeToken subclass that exposes AuthorData as a reflective Type for deserialization.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.AuthorData

import com.google.gson.reflect.TypeToken

class AuthorDataToken : TypeToken<AuthorData>()
