/*
 * Builds a dialog with no title in code: a centered message above a row of at most two buttons.
 * The nested Builder collects the message, the button texts and the listeners. create then builds
 * the views and wires each button to its listener, or to dismiss if it has none. Each call to
 * create returns a new dialog, which the caller must show.
 */
package wksc.com.company.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：一段提示文字，下面左边取消按钮、右边确定按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, and create sets content only
        // after construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // 16dp in pixels, e.g. 48 px at density 3.0, used for the outer padding and the space
            // around the message.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(0, pad, 0, pad);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            // The negative button is added first so it sits left of the positive one.
            addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            // Set after the whole view tree is built, so the dialog shows the finished layout.
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * 没有监听的按钮只关闭对话框
         */
        private void addButton(LinearLayout row, final CustomDialog dialog, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A button whose text was never set is left out, so a builder with only
            // setPositiveButton shows one button filling the row.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            // A listener gets the dialog and which (BUTTON_NEGATIVE or BUTTON_POSITIVE), and the
            // dialog is not dismissed for it. A listener that wants the dialog closed must call
            // dismiss itself.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1 splits the row evenly between the buttons that were added.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
