// Stand-in for Google ML Kit (not served on Maven Central): see stubs.mlkit.Glossary.
package com.google.mlkit.common.model;

/** A model that is downloaded before use. */
public abstract class RemoteModel {
    /** Key of the model among the downloaded ones. */
    public abstract String getModelName();
}
