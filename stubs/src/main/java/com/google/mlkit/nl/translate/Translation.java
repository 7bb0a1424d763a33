// Stand-in for Google ML Kit (not served on Maven Central): see stubs.mlkit.Glossary.
package com.google.mlkit.nl.translate;

/** Entry point of on-device translation. */
public final class Translation {
    private Translation() {}

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
