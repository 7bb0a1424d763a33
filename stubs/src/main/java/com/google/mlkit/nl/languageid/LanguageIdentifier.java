// Stand-in for Google ML Kit (not served on Maven Central): see stubs.mlkit.Glossary.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import stubs.mlkit.Glossary;

/** Names the language of a text from the glossary's words, or "und". */
public class LanguageIdentifier {
    private final LanguageIdentificationOptions options;

    LanguageIdentifier(LanguageIdentificationOptions options) {
        this.options = options;
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(Glossary.get().identify(text, options.getConfidenceThreshold()));
    }

    public void close() {}
}
