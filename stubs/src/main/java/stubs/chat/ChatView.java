package stubs.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the customer-support chat SDK's conversation view (the SDK is not available here). It connects
 * to no chat service and says so; {@link #onBackPressed()} has no conversation screen of its own to close.
 */
public class ChatView extends FrameLayout {
    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        text.setText("No chat service is connected.");
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The SDK closes its open conversation screen here; the stand-in has none. */
    public void onBackPressed() {
    }
}
