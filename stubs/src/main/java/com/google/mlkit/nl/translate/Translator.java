// Stand-in for Google ML Kit (not served on Maven Central): see stubs.mlkit.Glossary.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import stubs.mlkit.Glossary;

/** Translates between the two languages of its options through the glossary. */
public class Translator {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    /** Downloads the models of both languages (always succeeds). */
    public Task<Void> downloadModelIfNeeded() {
        RemoteModelManager manager = RemoteModelManager.getInstance();
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        manager.download(new TranslateRemoteModel.Builder(options.getSourceLanguage()).build(), conditions);
        return manager.download(new TranslateRemoteModel.Builder(options.getTargetLanguage()).build(), conditions);
    }

    /** The text in the target language; fails for a language the glossary does not know. */
    public Task<String> translate(String text) {
        Glossary glossary = Glossary.get();
        for (String language : new String[] {options.getSourceLanguage(), options.getTargetLanguage()}) {
            if (!glossary.hasLanguage(language)) {
                return Tasks.forException(new IllegalStateException("No translation model for language: " + language));
            }
        }
        return Tasks.forResult(glossary.translate(text, options.getSourceLanguage(), options.getTargetLanguage()));
    }

    public void close() {}
}
