/*
 * Shows a modal bottom sheet whose body is drawn with Compose. The body is one of six fixed
 * layouts, picked by the "bottom_sheet" string argument: logout, delete, root, language,
 * custom_popup or settings. A caller builds the fragment, passes texts and flags through setConfig
 * and callbacks through setListener, then shows it. Neither the model nor the listener goes into
 * the arguments, so onCreate closes any instance the system recreates. Each layout seeds its
 * labels with the configured text or a fallback, then lets
 * AMSLanguageUtils.downloadLanguageStaticModel replace them through a callback. Button taps, the
 * cross icon and system cancels all end in the listener's negative or positive callback, and
 * onStart applies the model's outside-touch flag.
 */
package com.obvomex.baselibrary.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Keeps its configuration in mutable fields that are read during composition and in onStart.
 * setConfig must therefore run before the view is created for the layouts to see the model, while
 * the listener is only read when a tap or cancel happens.
 */
class BottomSheetCommonFragment : BottomSheetDialogFragment() {

    /**
     * An empty model until setConfig replaces it. Its nullable texts select between the configured
     * wording and each layout's fallback.
     */
    private var bottomValue = BottomSheetModel()

    /**
     * These theme colors are read once, when the fragment object is constructed, so a theme change
     * made after construction does not reach this instance.
     */
    private var backColor = AMSThemeColorUtils.getBottomSheetDefaultBackColor()
    private var titleColor = AMSThemeColorUtils.getBottomSheetTitleColor()
    private var textColor = AMSThemeColorUtils.getBottomSheetTextColor()
    private var borderColor = AMSThemeColorUtils.getBottomSheetButtonBorderColor()
    private var cancelTextColor = AMSThemeColorUtils.getBottomSheetCancelTextColor()

    /**
     * Shared by every button outline, clip and fill. The settings cancel label is the exception
     * and uses its own 6dp rounded shape.
     */
    private var bottomShape: Shape = AMSIconUtils.buttonShape

    /**
     * Assigned in onCreateView before setContent, so every layout that fills a button with it
     * finds it set. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var btnBackgroundColor: Brush

    /**
     * The Compose host that is returned as the fragment's view. A new one is created on each
     * onCreateView.
     */
    private var mView: ComposeView? = null

    /**
     * Null is allowed and nearly every call site uses a safe call, so taps still dismiss where the
     * layout dismisses itself. The settings layout instead checks for a listener before doing
     * anything.
     */
    private var listener: BottomSheetDualButtonListener? = null

    /** Custom popup */
    @Composable
    private fun ShowCustomPopup() {
        // Each part is optional and appears only when its text is non-empty: title, cross icon,
        // description and the two buttons. The top corners are rounded 10dp and the bottom corners
        // stay square, to meet the sheet's lower edge.
        Column(
            modifier = Modifier.background(
                backColor,
                shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Alignment follows isRTL while direction stays left-to-right. In RTL mode the text is
            // pushed to the right edge, but characters still run left to right.
            val textStyle = TextStyle(
                textAlign = if (AMSColorUtils.isRTL()) TextAlign.End else TextAlign.Start,
                textDirection = TextDirection.Ltr
            )

            // A null title and an empty title both count as absent. The cross flag is read
            // separately, so a cross can appear without a title.
            var noTitle = bottomValue.dialogTitle.isNullOrEmpty()
            var hasCross = bottomValue.showCrossButton
            // With neither title nor cross, a 20dp spacer alone keeps the description off the top
            // edge, instead of the 30dp title padding.
            if (noTitle && !hasCross) {
                Spacer(modifier = Modifier.height(20.dp))
            } else {
                // fillMaxWidth lets TopEnd place the cross at the right edge of the sheet while
                // the title keeps TopStart.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    if (!noTitle) {
                        // Seeded once for this composition slot. The confirm_change fallback is
                        // never reached because this branch runs only when the title is non-empty.
                        val titleText = remember {
                            mutableStateOf(bottomValue.dialogTitle ?: getString(R.string.confirm_change))
                        }
                        // Called directly in the composable body, so it runs again on every
                        // recomposition. Whatever value the callback delivers is written to the
                        // state and redraws the Text.
                        AMSLanguageUtils.downloadLanguageStaticModel(
                            bottomValue.dialogTitle ?: getString(R.string.confirm_change)
                        ) { value ->
                            titleText.value = value
                        }
                        // The 48dp end padding clears the cross icon: 16dp of end padding plus the
                        // 22dp icon is 38dp, which leaves a 10dp gap before the title text.
                        Text(
                            text = titleText.value,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(
                                    start = 16.dp, end = 48.dp, top = 30.dp
                                ), color = titleColor, fontSize = 20.sp, fontWeight = FontWeight(700),
                            fontFamily = AMSFontUtils.getCurrentHeadingFont()
                                ?: AMSFontUtils.getCurrentParagraphFont(),
                            style = textStyle
                        )
                    }

                    // The cross sits 15dp from the top against the title's 30dp, so it is placed
                    // above and beside the title's first line.
                    if (hasCross)
                        Image(
                            painter = painterResource(R.drawable.ic_cancel_popup_new),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 15.dp, end = 16.dp)
                                .size(22.dp)
                                .clickable {
                                    // dismiss() does not route through onCancel, so the negative
                                    // callback fires exactly once for this tap.
                                    dismiss()
                                    listener?.onNegativeButtonClick()
                                })
                }
            }

            var noDescription = bottomValue.dialogDescription.isNullOrEmpty()
            // Shown only when set. Because of this check, the language_dialog_desc fallback in the
            // block below is never used.
            if (!noDescription) {
                val descText = remember {
                    mutableStateOf(
                        bottomValue.dialogDescription ?: getString(R.string.language_dialog_desc)
                    )
                }
                AMSLanguageUtils.downloadLanguageStaticModel(
                    bottomValue.dialogDescription ?: getString(R.string.language_dialog_desc)
                ) { value ->
                    descText.value = value
                }
                Text(
                    text = descText.value,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 0.dp),
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AMSFontUtils.getCurrentParagraphFont(),
                    style = textStyle
                )
            }

            // Each button is drawn only when its text is non-empty.
            var noNegativeButton = bottomValue.negativeButtonText.isNullOrEmpty()
            var noPositiveButton = bottomValue.positiveButtonText.isNullOrEmpty()
            // With both buttons missing, the 44dp spacer gives the same bottom gap as the row's
            // bottom padding would.
            if (noNegativeButton && noPositiveButton) {
                Spacer(modifier = Modifier.height(44.dp))
            } else {
                // The 16dp side padding bounds the buttons, and the 44dp bottom padding keeps them
                // clear of the screen edge.
                Row(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 44.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) on each present button splits the row evenly. When only one
                    // button is present, it takes the full width between the side paddings.
                    if (!noNegativeButton)
                        // The border is applied before clip and clickable, so the outline follows
                        // bottomShape and the press ripple is clipped to the same shape.
                        Row(
                            modifier = Modifier
                                .padding(end = 4.85.dp)
                                .border(
                                    width = 1.dp, color = borderColor, shape = bottomShape
                                )
                                .clip(bottomShape)
                                .weight(1f)
                                .clickable() {
                                    dismiss()
                                    listener?.onNegativeButtonClick()
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The R.string.cancel fallback cannot apply inside this branch, which
                            // already requires a non-empty negative text.
                            val negativeButton = remember {
                                mutableStateOf(bottomValue.negativeButtonText ?: getString(R.string.cancel))
                            }
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                bottomValue.negativeButtonText ?: getString(R.string.cancel)
                            ) { value ->
                                negativeButton.value = value
                            }
                            Text(
                                text = negativeButton.value,
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 11.3.dp)
                                    .fillMaxWidth(),
                                color = cancelTextColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                                fontFamily = AMSFontUtils.getCurrentParagraphFont()
                            )
                        }

                    // The 4.85dp start padding is added only when a negative button sits beside
                    // this one. That gives 4.85 + 4.85 = 9.7dp between the two buttons, and no
                    // stray gap when this button is alone.
                    if (!noPositiveButton) {
                        // Takes the first entry of the custom button text color list, or null when
                        // no custom colors exist. This local shadows the class-level textColor
                        // inside this block only.
                        val textColor = AMSThemeColorUtils.getButtonTextColor(
                            AMSColorUtils.getButtonCustomTextColor()?.colorList?.get(0)
                        )
                        Box(
                            modifier = Modifier
                                .padding(start = if (!noNegativeButton) 4.85.dp else 0.dp)
                                .weight(1f)
                                .clip(bottomShape)
                                .background(
                                    btnBackgroundColor, shape = bottomShape
                                )
                                .clickable {
                                    // Unlike the negative button, this tap does not dismiss. The
                                    // sheet stays open until the listener, a cancel or other code
                                    // closes it.
                                    listener?.onPositiveButtonClick()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // The R.string.continu fallback is unreachable here for the same
                            // reason as the cancel label above.
                            val positiveButton = remember {
                                mutableStateOf(bottomValue.positiveButtonText ?: getString(R.string.continu))
                            }
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                bottomValue.positiveButtonText ?: getString(R.string.continu)
                            ) { value ->
                                positiveButton.value = value
                            }
                            Text(
                                text = positiveButton.value,
                                modifier = Modifier
                                    .padding(horizontal = 0.dp, vertical = 11.3.dp)
                                    .fillMaxWidth(),
                                color = textColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                                fontFamily = AMSFontUtils.getCurrentParagraphFont()
                            )
                        }
                    }
                }
            }
        }
    }

    /** Delete Account */
    @Composable
    private fun displayDeleteAccount() {
        // Always shows title, description and both buttons. Each text falls back only when the
        // model leaves it null, so an empty string is shown empty rather than hiding the part.
        Column(
            modifier = Modifier.background(
                backColor,
                shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Seeded once. If the model title changed after the first composition, the state would
            // keep the old seed, although the next download call would receive the new text.
            val dialogTitle = remember {
                mutableStateOf(bottomValue.dialogTitle ?: "Delete account?")
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogTitle ?: "Delete account?"
            ) { value ->
                dialogTitle.value = value
            }
            // The title uses the paragraph font, not the heading font used by the logout, language
            // and custom layouts.
            Text(
                text = dialogTitle.value, modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp, top = 30.dp
                ), color =
                titleColor,
                fontSize = 20.sp, fontWeight = FontWeight(700),
                fontFamily = AMSFontUtils.getCurrentParagraphFont()
            )

            // The description falls back to the delete_account_message resource when the model has
            // none.
            val description = remember {
                mutableStateOf(
                    bottomValue.dialogDescription ?: getString(R.string.delete_account_message)
                )
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogDescription ?: getString(R.string.delete_account_message)
            ) { value ->
                description.value = value
            }

            Text(
                text = description.value,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 0.dp),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AMSFontUtils.getCurrentParagraphFont()
            )
            // Same row geometry as the other layouts: 16dp sides, 20dp above and 44dp below the
            // buttons.
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The outline comes from the grey_1 color resource, not from the theme borderColor
                // that the custom and language layouts use.
                Row(
                    modifier = Modifier
                        .padding(end = 4.85.dp)
                        .border(
                            width = 1.dp, color = colorResource(R.color.grey_1), shape = bottomShape
                        )
                        .clip(bottomShape)
                        .weight(1f)
                        .clickable() {
                            dismiss()
                            listener?.onNegativeButtonClick()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val negativeButton = remember {
                        mutableStateOf(bottomValue.negativeButtonText ?: getString(R.string.cancel))
                    }
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        bottomValue.negativeButtonText ?: getString(R.string.cancel)
                    ) { value ->
                        negativeButton.value = value
                    }
                    Text(
                        text = negativeButton.value,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = cancelTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }

                // Filled with a fixed RGB color instead of btnBackgroundColor, with white text
                // instead of the theme button text color.
                Row(
                    modifier = Modifier
                        .padding(start = 4.85.dp)
                        .weight(1f)
                        .clip(bottomShape)
                        .background(
                            Color(255, 77, 95), shape = bottomShape
                        )
                        .clickable {
                            // Dismiss comes first and the positive callback follows, so the
                            // listener runs while the sheet is already closing.
                            dismiss()
                            listener?.onPositiveButtonClick()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val delete = remember {
                        mutableStateOf(
                            bottomValue.positiveButtonText ?: "Delete"
                        )
                    }
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        bottomValue.positiveButtonText ?: "Delete"
                    ) { value ->
                        delete.value = value
                    }
                    Text(
                        text = delete.value,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }
            }
        }
    }

    /** Language change popup */
    @Composable
    private fun displayLanguageChangePopup() {
        // Same structure as the custom layout with every part forced on. Title, description and
        // both buttons always render, and each falls back to a resource string when its model text
        // is null.
        Column(
            modifier = Modifier.background(
                backColor,
                shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Logs at error level each time this composable body runs, which includes every
            // recomposition.
            Log.e("ValueOfLanguagePop","---------------------------->")

            val textStyle = TextStyle(
                textAlign = if (AMSColorUtils.isRTL()) TextAlign.End else TextAlign.Start,
                textDirection = TextDirection.Ltr
            )

            // Each label here follows the same seed-then-download pattern. The remembered seed is
            // shown until the callback delivers a value.
            val dialogTitle = remember {
                mutableStateOf(bottomValue.dialogTitle ?: getString(R.string.confirm_change))
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogTitle ?: getString(R.string.confirm_change)
            ) { value ->
                dialogTitle.value = value
            }
            // The heading font is used when one is set, otherwise the paragraph font.
            Text(
                text = dialogTitle.value, modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp, top = 30.dp
                ), color =
                titleColor,
                fontSize = 20.sp, fontWeight = FontWeight(700),
                fontFamily = AMSFontUtils.getCurrentHeadingFont()
                    ?: AMSFontUtils.getCurrentParagraphFont(),
                style = textStyle
            )

            val dialogDesc = remember {
                mutableStateOf(
                    bottomValue.dialogDescription ?: getString(R.string.language_dialog_desc)
                )
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogDescription ?: getString(R.string.language_dialog_desc)
            ) { value ->
                dialogDesc.value = value
            }

            Text(
                text = dialogDesc.value,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 0.dp),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AMSFontUtils.getCurrentParagraphFont(),
                style = textStyle
            )
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The outline uses the theme borderColor. Tapping dismisses first, then reports a
                // negative tap.
                Row(
                    modifier = Modifier
                        .padding(end = 4.85.dp)
                        .border(
                            width = 1.dp, color = borderColor, shape = bottomShape
                        )
                        .clip(bottomShape)
                        .weight(1f)
                        .clickable() {
                            dismiss()
                            listener?.onNegativeButtonClick()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val negativeButton = remember {
                        mutableStateOf(bottomValue.negativeButtonText ?: getString(R.string.cancel))
                    }
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        bottomValue.negativeButtonText ?: getString(R.string.cancel)
                    ) { value ->
                        negativeButton.value = value
                    }
                    Text(
                        text = negativeButton.value,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = cancelTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }

                // This local shadows the class-level textColor, so the description above keeps the
                // theme text color while the positive label uses the button text color.
                val textColor = AMSThemeColorUtils.getButtonTextColor(
                    AMSColorUtils.getButtonCustomTextColor()?.colorList?.get(0)
                )
                Box(
                    modifier = Modifier
                        .padding(start = 4.85.dp)
                        .weight(1f)
                        .clip(bottomShape)
                        .background(
                            btnBackgroundColor, shape = bottomShape
                        )
                        .clickable {
                            // There is no dismiss here: the sheet stays open after a positive tap
                            // until something else closes it.
                            listener?.onPositiveButtonClick()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    val positiveButton = remember {
                        mutableStateOf(bottomValue.positiveButtonText ?: getString(R.string.continu))
                    }
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        bottomValue.positiveButtonText ?: getString(R.string.continu)
                    ) { value ->
                        positiveButton.value = value
                    }
                    Text(
                        text = positiveButton.value,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }
            }
        }
    }

    /** Logout popup */
    @Composable
    private fun displayLogout() {
        // Uses fixed English fallbacks for the title, description and OK button, a grey_1 outline
        // on the cancel button and the theme button fill on the confirm button.
        Column(
            modifier = Modifier.background(
                backColor,
                shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val dialogTitle = remember {
                mutableStateOf(bottomValue.dialogTitle ?: "Logout?")
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogTitle ?: "Logout?"
            ) { value ->
                dialogTitle.value = value
            }
            Text(
                text = dialogTitle.value, modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp, top = 30.dp
                ), color =
                titleColor,
                fontSize = 20.sp, fontWeight = FontWeight(700),
                fontFamily = AMSFontUtils.getCurrentHeadingFont()
                    ?: AMSFontUtils.getCurrentParagraphFont()
            )

            // The fallback description is a literal rather than a string resource, so the download
            // callback is the only thing that can change its wording.
            val desc = remember {
                mutableStateOf(
                    bottomValue.dialogDescription ?: "Are you sure you want to logout?"
                )
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogDescription ?: "Are you sure you want to logout?"
            ) { value ->
                desc.value = value
            }
            Text(
                text = desc.value,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 0.dp),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AMSFontUtils.getCurrentParagraphFont()
            )
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .padding(end = 4.85.dp)
                        .border(
                            width = 1.dp, color = colorResource(R.color.grey_1), shape = bottomShape
                        )
                        .clip(bottomShape)
                        .weight(1f)
                        .clickable() {
                            dismiss()
                            listener?.onNegativeButtonClick()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val negativeButton = remember {
                        mutableStateOf(bottomValue.negativeButtonText ?: getString(R.string.cancel))
                    }
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        bottomValue.negativeButtonText ?: getString(R.string.cancel)
                    ) { value ->
                        negativeButton.value = value
                    }
                    Text(
                        text = negativeButton.value,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = cancelTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }


                // This local shadows the class-level textColor for the confirm button only.
                val textColor = AMSThemeColorUtils.getButtonTextColor(
                    AMSColorUtils.getButtonCustomTextColor()?.colorList?.get(0)
                )

                Box(
                    modifier = Modifier
                        .padding(start = 4.85.dp)
                        .weight(1f)
                        .clip(bottomShape)
                        .background(
                            btnBackgroundColor, shape = bottomShape
                        )
                        .clickable {
                            // Dismiss comes before the callback, as in the delete layout, so both
                            // buttons of this layout close the sheet themselves.
                            dismiss()
                            listener?.onPositiveButtonClick()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The model's positive text wins when set. Otherwise the literal "OK" is
                    // seeded and passed to the download call.
                    val okString = remember {
                        mutableStateOf(bottomValue.positiveButtonText ?: "OK")
                    }
                    AMSLanguageUtils.downloadLanguageStaticModel(
                        bottomValue.positiveButtonText ?: "OK"
                    ) { value ->
                        okString.value = value
                    }
                    Text(
                        text = okString.value,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }
            }
        }

    }

    /** Device rooting popup */
    @Composable
    private fun displayRootedDevicePopup() {
        // A single-button layout with no cancel button and no cross icon. When
        // cancellableOnTouchOutside is false, the sheet can only be closed by the listener or by
        // other code calling dismiss.
        Column(
            modifier = Modifier.background(
                backColor,
                shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val textStyle = TextStyle(
                textAlign = if (AMSColorUtils.isRTL()) TextAlign.End else TextAlign.Start,
                textDirection = TextDirection.Ltr
            )

            // Falls back to the confirm_change and language_dialog_desc resources, the same
            // fallbacks the language layout uses.
            val dialogTitle = remember {
                mutableStateOf(bottomValue.dialogTitle ?: getString(R.string.confirm_change))
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogTitle ?: getString(R.string.confirm_change)
            ) { value ->
                dialogTitle.value = value
            }
            Text(
                text = dialogTitle.value, modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp, top = 30.dp
                ), color =
                titleColor,
                fontSize = 20.sp, fontWeight = FontWeight(700),
                fontFamily = AMSFontUtils.getCurrentParagraphFont(),
                style = textStyle
            )

            val dialogDescription = remember {
                mutableStateOf(
                    bottomValue.dialogDescription ?: getString(R.string.language_dialog_desc)
                )
            }
            AMSLanguageUtils.downloadLanguageStaticModel(
                bottomValue.dialogDescription ?: getString(R.string.language_dialog_desc)
            ) { value ->
                dialogDescription.value = value
            }

            Text(
                text = dialogDescription.value,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 0.dp),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AMSFontUtils.getCurrentParagraphFont(),
                style = textStyle
            )

            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This local shadows the class-level textColor for the single button's label.
                val textColor = AMSThemeColorUtils.getButtonTextColor(
                    AMSColorUtils.getButtonCustomTextColor()?.colorList?.get(0)
                )
                // The 4.85dp start padding is kept even though this button is alone, so it sits
                // 4.85dp further from the left edge than from the right.
                Box(
                    modifier = Modifier
                        .padding(start = 4.85.dp)
                        .weight(1f)
                        .clip(bottomShape)
                        .background(
                            btnBackgroundColor, shape = bottomShape
                        )
                        .clickable {
                            // The tap only notifies the listener. Closing the sheet is left to the
                            // listener.
                            listener?.onPositiveButtonClick()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The label is used directly, without the download callback the other labels
                    // get, so it always shows the configured text or "Close".
                    Text(
                        text = bottomValue.positiveButtonText ?: "Close",
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium, textAlign = TextAlign.Center,
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    )
                }
            }
        }
    }

    /** Settings popup */
    @Preview
    @Composable
    private fun displayNotificationPopup() {
        // Ignores the model's texts. The title, description and button labels are fixed literals
        // or resources; only colors, shapes and the listener come from the fragment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    backColor,
                    shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Closes the sheet and reports a negative tap, like the cross in the custom layout. It
            // is aligned to the end of the column.
            Image(painter = painterResource(R.drawable.ic_cancel_popup_new),
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp)
                    .size(22.dp)
                    .align(Alignment.End)
                    .clickable {
                        dismiss()
                        listener?.onNegativeButtonClick()
                    })

            // An 85dp bell image, centered horizontally between the cross and the title.
            Image(
                painter = painterResource(R.drawable.ic_notification_popup_bell),
                contentDescription = null,
                modifier = Modifier
                    .size(85.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // Seeded and translated from a literal rather than from the model, so texts passed
            // through setConfig never reach this title.
            val title2Text = remember { mutableStateOf("Enable notifications") }

            AMSLanguageUtils.downloadLanguageStaticModel("Enable notifications") { value ->
                title2Text.value = value
            }
            // The explicit color overrides the color inside headingStyle, so the style contributes
            // only size, weight and font.
            Text(
                text = title2Text.value,
                modifier = Modifier
                    .padding(top = 23.dp)
                    .align(Alignment.CenterHorizontally),
                color = titleColor,
                style = headingStyle
            )

            // resources.getString resolves the same resource that getString would through the
            // fragment.
            val descText = remember { mutableStateOf(resources.getString(R.string.display_popup_settings)) }
            AMSLanguageUtils.downloadLanguageStaticModel(resources.getString(R.string.display_popup_settings)) { text ->
                descText.value = text
            }

            // fontSize 12.sp and the explicit color override descriptionStyle, leaving only the
            // style's weight and font in effect.
            Text(text = descText.value,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 40.dp, end = 40.dp, top = 9.dp),
                textAlign = TextAlign.Center,
                color = textColor,
                style = descriptionStyle
            )


            // The 40dp top and 31dp bottom padding differ from the 20dp and 44dp used by the other
            // layouts.
            Row(
                modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 40.dp, bottom = 31.dp),
                horizontalArrangement = Arrangement.Start ,
                verticalAlignment = Alignment.CenterVertically){

                // The cancel label always comes from R.string.cancel and is then passed to the
                // download callback.
                val cancelText = remember { mutableStateOf(getString(R.string.cancel)) }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.cancel)) { value ->
                    cancelText.value = value
                }
                // The border is applied before the padding, so the 6dp rounded outline encloses
                // the 11dp vertical padding as well as the text.
                Text(
                    text = cancelText.value,
                    modifier = Modifier
                        .weight(1f)
                        .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(6.dp))
                        .padding(horizontal = 0.dp, vertical = 11.dp)
                        .clickable() {
                            // With no listener the tap does nothing, not even dismiss. The sheet
                            // then closes only through a cancel or the cross icon.
                            if (listener != null) {
                                dismiss()
                                listener?.onNegativeButtonClick()
                            }
                        },
                    color = cancelTextColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,

                    style = descriptionStyle
                )
                // Fixed 10dp gap between the two equal-weight labels.
                Spacer(modifier = Modifier.width(10.dp))

                val textColor = AMSThemeColorUtils.getButtonTextColor(
                    AMSColorUtils.getButtonCustomTextColor()?.colorList?.get(0)
                )

                // Seeded from a literal and translated through the same callback as the other
                // labels.
                val enableText = remember { mutableStateOf("Enable") }
                AMSLanguageUtils.downloadLanguageStaticModel("Enable") { value ->
                    enableText.value = value
                }

                // The background is applied before the padding, so the fill covers the 11dp
                // vertical padding. No clip is applied, so bottomShape shapes only the fill.
                Text(
                    text = enableText.value,
                    modifier = Modifier
                        .weight(1f)
                        .background(btnBackgroundColor, shape = bottomShape)
                        .padding(horizontal = 0.dp, vertical = 11.dp)
                        .clickable {
                            // A positive tap leaves the sheet open, as in the custom and language
                            // layouts.
                            if (listener != null) {
                                listener?.onPositiveButtonClick()
                            }
                        },
                    color = textColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = descriptionStyle
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which happens after onCreate, so the theme
        // applies to the sheet's window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // recreated by the system (rotation, process restore): its model and listener are gone
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Its composition is disposed when the fragment's view lifecycle is destroyed, so state
        // seeded with remember lives as long as this view.
        mView = ComposeView(requireContext())
        mView?.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // Resolved before setContent so btnBackgroundColor is set before any layout reads it. The
        // theme helper's color is converted to a Brush so it can be passed to background.
        btnBackgroundColor = AMSComposeViewUtils.getComposeBackgroundColor(
            AMSThemeColorUtils.getButtonBackColor(AMSColorUtils.buttonBackgroundColor)
        )

        mView?.setContent {

            // Keys are compared exactly. For example, "logout" draws displayLogout, while missing
            // arguments give an empty string that matches no branch, leaving the sheet with no
            // content.
            when (arguments?.getString("bottom_sheet") ?: "") {
                "logout" -> {
                    displayLogout()
                }

                "delete" -> {
                    displayDeleteAccount()
                }

                "root" -> {
                    displayRootedDevicePopup()
                }

                "language" -> {
                    displayLanguageChangePopup()
                }
                "custom_popup"->
                    ShowCustomPopup()
                "settings" ->
                    displayNotificationPopup()
            }

        }
        // Non-null here because it was assigned at the top of this method.
        return mView!!
    }

    override fun onStart() {
        super.onStart()
        // Only the false case is acted on, so a true flag leaves the default cancelable behavior
        // in place. This runs in onStart, once the dialog exists.
        if (!bottomValue.cancellableOnTouchOutside) {
            this.dialog?.setCanceledOnTouchOutside(false)
            // setCancelable(false) also blocks the back key, so neither an outside touch nor back
            // can cancel the sheet.
            setCancelable(false)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel from an outside touch or the back key is reported as a negative tap, so
        // listeners get the same callback as for the cancel button.
        listener?.onNegativeButtonClick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // runOnUiThread runs the block at once on the main thread and queues it otherwise. With no
        // activity attached, nothing runs.
        activity?.runOnUiThread {
            if (isAdded && !isDetached) {
                // Checked at run time, because the fragment may already be removed when the block
                // executes. dismissAllowingStateLoss does not throw after the state has been
                // saved.
                dismissAllowingStateLoss()
            }
        }

    }


    /**
     * Built when the fragment object is created, so the fonts and the merge text color are read
     * once. Only the settings layout uses it.
     */
    private val headingStyle: TextStyle = TextStyle(
        color = AMSThemeColorUtils.getMergeTextColor(),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AMSFontUtils.getCurrentHeadingFont() ?: AMSFontUtils.getCurrentParagraphFont()
    )

    /**
     * Has no font size, so each use supplies one: the settings description and buttons pass 12.sp
     * and 16.sp.
     */
    private val descriptionStyle: TextStyle = TextStyle(
        color = AMSThemeColorUtils.getMergeTextColor(),
        fontWeight = FontWeight.Normal,
        fontFamily = AMSFontUtils.getCurrentParagraphFont()
    )

    /**
     * Replaces the whole model. Call it before showing the sheet, since onStart and the first
     * composition read it and the remembered seeds do not update afterward.
     */
    fun setConfig(bottomModel: BottomSheetModel) {
        this.bottomValue = bottomModel
    }

    /**
     * Can be called any time before a tap, because clicks and onCancel read the field when they
     * fire. Passing null silences both callbacks.
     */
    fun setListener(listener: BottomSheetDualButtonListener?) {
        this.listener = listener
    }

    /** The two-button listener under the name the screens use. */
    interface BottomSheetListener : BottomSheetDualButtonListener
}
