/*
 * Shows a one-time consent dialog and keeps the answer in SharedPreferences. showPrivacy returns
 * at once when agreement is already stored. Otherwise it builds a dialog whose text links to the
 * two rule pages through RuleSpan and reports the user's choice to OnClickBottomListener. Only
 * agreeing writes the flag, so after a refusal the dialog shows again on the next call.
 */
package screen.movie.cast.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import screen.movie.cast.R;
import screen.movie.cast.activty.PrivacyActivity;

/**
 * First-start consent dialog for the user agreement and the privacy policy.
 */
public class PrivacyDialog {

    private static final String SP_NAME = "privacy";
    private static final String KEY_AGREED = "agreed";

    /**
     * Returns false without showing anything when consent is already stored; otherwise shows the
     * dialog and returns true.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy);
        // Not cancelable, so back presses and taps outside can't close it; only one of the two
        // buttons can.
        dialog.setCancelable(false);

        String agreement = "《用户协议》";
        String policy = "《隐私政策》";
        String text = "感谢您使用" + activity.getString(R.string.app_name)
                + "！我们非常重视您的个人信息和隐私保护。使用前请仔细阅读" + agreement + "和" + policy
                + "，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。";
        SpannableString span = new SpannableString(text);
        // Span bounds come from finding each bracketed title in the assembled text, so the wording
        // can change without recounting offsets.
        int start = text.indexOf(agreement);
        span.setSpan(new RuleSpan(activity, PrivacyActivity.ShowUserAgreement), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(policy);
        span.setSpan(new RuleSpan(activity, PrivacyActivity.ShowPolicy), start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = dialog.findViewById(R.id.privacy_content);
        content.setText(span);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            // apply() updates the in-memory preferences at once, so a check made from inside
            // onPositiveClick already reads true.
            sp.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.findViewById(R.id.privacy_refuse).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        dialog.show();
        return true;
    }

    /**
     * Opens one rule page, chosen by the PrivacyActivity constant held in mType.
     */
    private static class RuleSpan extends ClickableSpan {

        private final Activity mActivity;
        private final int mType;

        RuleSpan(Activity activity, int type) {
            mActivity = activity;
            mType = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            PrivacyActivity.showRule(mActivity, mType);
        }
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
