/*
 * Gson TypeToken subclass that exposes Content as a reflective Type for deserialization.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Content

import com.google.gson.reflect.TypeToken

class ContentToken : TypeToken<Content>()
