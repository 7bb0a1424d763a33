package com.obvomex.baselibrary.bottomsheet;

/**
 * Texts and behaviour of a {@link BottomSheetCommonFragment} (Java bean: callers use both the
 * setters and the property forms).
 */
public class BottomSheetModel {
    private String dialogTitle;
    private String dialogDescription;
    private String positiveButtonText;
    private String negativeButtonText;
    private boolean showCrossButton = false;
    private boolean cancellableOnTouchOutside = true;

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getDialogDescription() {
        return dialogDescription;
    }

    public void setDialogDescription(String dialogDescription) {
        this.dialogDescription = dialogDescription;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public boolean getShowCrossButton() {
        return showCrossButton;
    }

    public void setShowCrossButton(boolean showCrossButton) {
        this.showCrossButton = showCrossButton;
    }

    public boolean getCancellableOnTouchOutside() {
        return cancellableOnTouchOutside;
    }

    public boolean isCancellableOnTouchOutside() {
        return cancellableOnTouchOutside;
    }

    public void setCancellableOnTouchOutside(boolean cancellableOnTouchOutside) {
        this.cancellableOnTouchOutside = cancellableOnTouchOutside;
    }
}
