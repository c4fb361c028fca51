/*
 * A dialog with no title, built in code, with a spinning progress bar and an optional message
 * beside it. The one-argument constructor uses "加载中..." as the message. Callers show and dismiss
 * it.
 */
package wksc.com.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈的进度条和一行提示
 */
public class LodingProssDialog extends Dialog {

    public LodingProssDialog(Context context) {
        this(context, "加载中...");
    }

    /**
     * @param message 提示文字，空时只显示进度条
     */
    public LodingProssDialog(Context context, String message) {
        super(context);
        // Has to come before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(pad, pad, pad, pad);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        // A null or "" message hides the text view, so only the spinner shows.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        root.addView(text);
        setContentView(root);
        // A touch outside does not close it. The back key still does, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }
}
