package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The loading screen over the game until JS calls hideSplash: the loading percent as text, in the
 * font and background colours that JS sets.
 */
public class SplashDialog extends Dialog {
    private final TextView mTextView;

    public SplashDialog(Context context) {
        // Full-screen theme without a title bar, so the dialog covers the whole game.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        setContentView(mTextView);
        // Back cannot dismiss it; it stays up until dismissSplash is called.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void showTextInfo(boolean visible) {
        // INVISIBLE keeps the text's space, so nothing else in the layout shifts.
        mTextView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFontColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setPercent(int percent) {
        // Not range-checked: 42 shows "42%".
        mTextView.setText(percent + "%");
    }
}
