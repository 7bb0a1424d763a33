/*
 * Shows the language picker inside the titled compose view base. createLanguageView hands the
 * bean, with its heading and left button, to show, and Content draws one row per language from
 * that bean. Both the tick and the disabled click are decided by comparing each language's English
 * name with selectedLanguage. A tap passes the name, code and title to the listener with two
 * callbacks. Only the confirm callback writes the new choice back to the same bean and increments
 * revision.
 */
package com.obvomex.baselibrary.language

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSTitledComposeView
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * The language picker: every language of [AMSLanguageValue.getAllLanguages], the chosen one
 * ticked. Picking another asks the [AMSLanguageListener]; it becomes the chosen one once the
 * change is confirmed, and nothing changes when the question is dismissed.
 */
class AMSLanguageComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AMSTitledComposeView<AMSLanguageValue>(context, attrs) {

    fun createLanguageView(languageValue: AMSLanguageValue) {
        show(languageValue.titleBarLeftButton, languageValue.titleHeading, languageValue)
    }

    /**
     * Nothing happens when no value has been shown yet or the bean has no listener.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        value?.languageListener?.onLeftButtonClicked(leftButton)
    }

    @Composable
    override fun Content(value: AMSLanguageValue) {
        LazyColumn(modifier = Modifier.fillMaxSize().background(AMSThemeColorUtils.getDefaultBackgroundColor())) {
            items(value.allLanguages) { language ->
                val chosen = language.name == value.selectedLanguage
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !chosen) {
                            // The chosen row is not clickable, so this runs only for another
                            // language. The first callback, for a dismissed sheet, does nothing;
                            // the second commits the choice.
                            value.languageListener?.onLanguageSelected(
                                language.name, language.code, language.title,
                                {},
                                {
                                    // The English name is stored, not the code, because that is
                                    // what chosen compares. revision is incremented only after the
                                    // name is written.
                                    value.selectedLanguage = language.name
                                    revision++
                                }
                            )
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the texts take the width left by the tick, so a long name
                    // does not push the tick off the row. The native title sits above and the
                    // English name below.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(language.title, style = paragraphStyle(15))
                        Text(language.name, style = paragraphStyle(12, AMSThemeColorUtils.getPostDateTextColor()))
                    }
                    if (chosen) {
                        Icon(
                            painter = painterResource(R.drawable.ams_ic_check),
                            contentDescription = null,
                            tint = AMSThemeColorUtils.getMergeTextColor(),
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
                // A divider is drawn after every row, the last one included.
                Divider(color = AMSThemeColorUtils.getPostBorderColor())
            }
        }
    }
}
