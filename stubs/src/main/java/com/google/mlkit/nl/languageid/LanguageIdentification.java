// Stand-in for Google ML Kit (not served on Maven Central): see stubs.mlkit.Glossary.
package com.google.mlkit.nl.languageid;

/** Entry point of language identification. */
public final class LanguageIdentification {
    private LanguageIdentification() {}

    public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
        return new LanguageIdentifier(options);
    }
}
