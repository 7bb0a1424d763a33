/*
 * Namespace of empty nested interfaces, one per key category, and none of them declares a constant
 * yet.
 */
package app.dortevan.android.base.utils

interface Keys
{
    interface Api
    {
    }

    interface Prefs
    {
    }

    interface SocialLoginIconsTypes
    {
    }

    interface LayoutAlignmentTypes
    {
    }

    interface Codes
    {
    }

    interface Extras
    {
    }

    interface Fragments
    {
    }
}
