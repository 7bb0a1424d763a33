// Stand-in for Google ML Kit (not served on Maven Central): see stubs.mlkit.Glossary.
package com.google.mlkit.nl.translate;

/** Language codes of the translation models. */
public final class TranslateLanguage {
    public static final String ENGLISH = "en";

    private TranslateLanguage() {}
}
