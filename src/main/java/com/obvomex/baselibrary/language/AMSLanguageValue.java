/*
 * Holds the mutable settings the picker reads when it draws: listener, title-bar button, heading
 * and chosen language. The defaults are a null listener, BACK and empty strings.
 */
package com.obvomex.baselibrary.language;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

import java.util.List;

/** Configuration of the language picker (Java bean: callers use its setters). */
public class AMSLanguageValue {
    /**
     * May stay null, in which case the picker ignores taps on languages and on the left button.
     */
    private AMSLanguageListener languageListener;
    private AMSTitleBar.LeftButtonType titleBarLeftButton = AMSTitleBar.LeftButtonType.BACK;
    private String titleHeading = "";
    private String selectedLanguage = "";

    /**
     * No field backs this: each call returns the shared AMSLanguageModel list, so every instance
     * offers the same languages.
     */
    public List<AMSLanguageModel> getAllLanguages() {
        return AMSLanguageModel.Companion.getALL();
    }

    public AMSLanguageListener getLanguageListener() {
        return languageListener;
    }

    public void setLanguageListener(AMSLanguageListener languageListener) {
        this.languageListener = languageListener;
    }

    public AMSTitleBar.LeftButtonType getTitleBarLeftButton() {
        return titleBarLeftButton;
    }

    public void setTitleBarLeftButton(AMSTitleBar.LeftButtonType titleBarLeftButton) {
        this.titleBarLeftButton = titleBarLeftButton;
    }

    public String getTitleHeading() {
        return titleHeading;
    }

    public void setTitleHeading(String titleHeading) {
        this.titleHeading = titleHeading;
    }

    /** English name of the chosen language ("" or "0" when none is chosen). */
    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }
}
