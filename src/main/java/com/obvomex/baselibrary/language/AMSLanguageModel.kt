/*
 * Describes one language by code, English name and native title, and keeps the fixed list the
 * picker shows. Entries are immutable, and the class does not override equals, so two models
 * compare equal only when they are the same object. The picker therefore matches languages by the
 * name string rather than by instance. The list is ordered alphabetically by code, and that order
 * is the picker's row order, because AMSLanguageValue.getAllLanguages returns this list.
 */
package com.obvomex.baselibrary.language

/**
 * A language the app can be translated into: [code] is the translation language code,
 * [name] its English name, [title] its name in the language itself.
 */
class AMSLanguageModel(val code: String, val name: String, val title: String) {

    /**
     * Built once when the companion is first used and shared by every AMSLanguageValue, which has
     * no way to set another list. It holds 59 languages, each code a two-letter lowercase tag.
     * Names must stay unique, because the picker's selection is a name and two entries sharing one
     * would both be ticked. Adding an entry adds a picker row; removing one whose name is stored
     * as selected leaves no row ticked.
     */
    companion object {
        /** The languages of the on-device translation models. */
        val ALL: List<AMSLanguageModel> = listOf(
            AMSLanguageModel("af", "Afrikaans", "Afrikaans"),
            AMSLanguageModel("ar", "Arabic", "العربية"),
            AMSLanguageModel("be", "Belarusian", "Беларуская"),
            AMSLanguageModel("bg", "Bulgarian", "Български"),
            AMSLanguageModel("bn", "Bengali", "বাংলা"),
            AMSLanguageModel("ca", "Catalan", "Català"),
            AMSLanguageModel("cs", "Czech", "Čeština"),
            AMSLanguageModel("cy", "Welsh", "Cymraeg"),
            AMSLanguageModel("da", "Danish", "Dansk"),
            AMSLanguageModel("de", "German", "Deutsch"),
            AMSLanguageModel("el", "Greek", "Ελληνικά"),
            AMSLanguageModel("en", "English", "English"),
            AMSLanguageModel("eo", "Esperanto", "Esperanto"),
            AMSLanguageModel("es", "Spanish", "Español"),
            AMSLanguageModel("et", "Estonian", "Eesti"),
            AMSLanguageModel("fa", "Persian", "فارسی"),
            AMSLanguageModel("fi", "Finnish", "Suomi"),
            AMSLanguageModel("fr", "French", "Français"),
            AMSLanguageModel("ga", "Irish", "Gaeilge"),
            AMSLanguageModel("gl", "Galician", "Galego"),
            AMSLanguageModel("gu", "Gujarati", "ગુજરાતી"),
            AMSLanguageModel("he", "Hebrew", "עברית"),
            AMSLanguageModel("hi", "Hindi", "हिन्दी"),
            AMSLanguageModel("hr", "Croatian", "Hrvatski"),
            AMSLanguageModel("ht", "Haitian Creole", "Kreyòl ayisyen"),
            AMSLanguageModel("hu", "Hungarian", "Magyar"),
            AMSLanguageModel("id", "Indonesian", "Bahasa Indonesia"),
            AMSLanguageModel("is", "Icelandic", "Íslenska"),
            AMSLanguageModel("it", "Italian", "Italiano"),
            AMSLanguageModel("ja", "Japanese", "日本語"),
            AMSLanguageModel("ka", "Georgian", "ქართული"),
            AMSLanguageModel("kn", "Kannada", "ಕನ್ನಡ"),
            AMSLanguageModel("ko", "Korean", "한국어"),
            AMSLanguageModel("lt", "Lithuanian", "Lietuvių"),
            AMSLanguageModel("lv", "Latvian", "Latviešu"),
            AMSLanguageModel("mk", "Macedonian", "Македонски"),
            AMSLanguageModel("mr", "Marathi", "मराठी"),
            AMSLanguageModel("ms", "Malay", "Bahasa Melayu"),
            AMSLanguageModel("mt", "Maltese", "Malti"),
            AMSLanguageModel("nl", "Dutch", "Nederlands"),
            AMSLanguageModel("no", "Norwegian", "Norsk"),
            AMSLanguageModel("pl", "Polish", "Polski"),
            AMSLanguageModel("pt", "Portuguese", "Português"),
            AMSLanguageModel("ro", "Romanian", "Română"),
            AMSLanguageModel("ru", "Russian", "Русский"),
            AMSLanguageModel("sk", "Slovak", "Slovenčina"),
            AMSLanguageModel("sl", "Slovenian", "Slovenščina"),
            AMSLanguageModel("sq", "Albanian", "Shqip"),
            AMSLanguageModel("sv", "Swedish", "Svenska"),
            AMSLanguageModel("sw", "Swahili", "Kiswahili"),
            AMSLanguageModel("ta", "Tamil", "தமிழ்"),
            AMSLanguageModel("te", "Telugu", "తెలుగు"),
            AMSLanguageModel("th", "Thai", "ไทย"),
            AMSLanguageModel("tl", "Tagalog", "Tagalog"),
            AMSLanguageModel("tr", "Turkish", "Türkçe"),
            AMSLanguageModel("uk", "Ukrainian", "Українська"),
            AMSLanguageModel("ur", "Urdu", "اردو"),
            AMSLanguageModel("vi", "Vietnamese", "Tiếng Việt"),
            AMSLanguageModel("zh", "Chinese", "中文")
        )
    }
}
