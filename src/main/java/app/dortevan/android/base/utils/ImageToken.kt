/*
 * Gson TypeToken subclass that exposes Image as a reflective Type for deserialization.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.Image

import com.google.gson.reflect.TypeToken

class ImageToken : TypeToken<Image>()
