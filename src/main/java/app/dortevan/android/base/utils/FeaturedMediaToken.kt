/*
 * Gson TypeToken subclass that exposes FeaturedMedia as a reflective Type for deserialization.
 */
package app.dortevan.android.base.utils

import app.dortevan.android.network.response.FeaturedMedia

import com.google.gson.reflect.TypeToken

class FeaturedMediaToken : TypeToken<FeaturedMedia>()
