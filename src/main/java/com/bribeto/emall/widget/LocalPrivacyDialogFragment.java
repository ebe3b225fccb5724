/*
 * Builds the consent dialog's views in code and routes its four taps to optional listeners held in
 * fields. newInstance stores the policy url and the title in the fragment's arguments, and
 * onCreateView reads them back from there. onCreate turns off cancelling and the title bar before
 * the dialog exists. appendLink adds a tappable red span to the message, while createButton and dp
 * supply the two equal-width buttons and the pixel sizes.
 */
package com.bribeto.emall.widget;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Privacy consent dialog shown before first use. It names the service agreement and the privacy
 * policy (the page at the given url) and offers "不同意" and "同意"; it cannot be closed any
 * other way.
 * <p>
 * 《服务协议》 calls the argu listener, then the privacy listener's bargain(). 《隐私政策》 hands the
 * url to the regist-argu listener, or opens it in a browser when none is set. "同意" calls the
 * confirm listener (which dismisses the dialog), then agreement(). "不同意" dismisses the dialog
 * and calls the cancel listener, then disagree().
 */
public class LocalPrivacyDialogFragment extends DialogFragment {

    /**
     * Tapped on 《服务协议》; no argument is passed.
     */
    public interface OnClickArguListener {
        void onClickArgu();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Receives the url of the privacy policy page.
     */
    public interface OnRegistArguClickListener {
        void onClickRegistArgu(String url);
    }

    /**
     * Consent callbacks; each is optional.
     */
    public interface OnClickRegistArguListener {
        default void agreement() {
        }

        default void disagree() {
        }

        default void bargain() {
        }
    }

    /**
     * Argument keys written by newInstance; onCreateView reads them with requireArguments, which
     * throws if the fragment was made without arguments.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    /**
     * Each of these listeners is optional, and every call site checks it for null before use.
     */
    private OnClickArguListener onClickArguListener;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    private OnRegistArguClickListener onRegistArguClickListener;
    /**
     * Its interface supplies empty defaults, so a caller overrides only the callbacks it needs.
     */
    private OnClickRegistArguListener onPrivacyListener;

    public static LocalPrivacyDialogFragment newInstance(String url, String title) {
        LocalPrivacyDialogFragment fragment = new LocalPrivacyDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickArguListener(OnClickArguListener listener) {
        this.onClickArguListener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnClickRegistArguListener(OnRegistArguClickListener listener) {
        this.onRegistArguClickListener = listener;
    }

    public void setOnPrivacyListener(OnClickRegistArguListener listener) {
        this.onPrivacyListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls sit in onCreate because DialogFragment applies them when it later builds the
        // dialog; setCancelable(false) covers back presses and taps outside.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The url may be null; the policy link then does nothing unless a regist-argu listener is
        // set, and that listener receives the null.
        final String url = requireArguments().getString(ARG_URL);
        int padding = dp(20);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, dp(12));

        TextView tvTitle = new TextView(requireContext());
        tvTitle.setText(requireArguments().getString(ARG_TITLE));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Plain text and links are appended in reading order, and each link's span covers only its
        // own text, so each tapped range maps to one action.
        SpannableStringBuilder message = new SpannableStringBuilder("感谢您的信任与使用！请您务必审慎阅读、充分理解");
        appendLink(message, "《服务协议》", () -> {
            if (onClickArguListener != null) {
                onClickArguListener.onClickArgu();
            }
            if (onPrivacyListener != null) {
                onPrivacyListener.bargain();
            }
        });
        message.append("和");
        appendLink(message, "《隐私政策》", () -> {
            if (onRegistArguClickListener != null) {
                onRegistArguClickListener.onClickRegistArgu(url);
            } else if (url != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        message.append("各条款。如您同意，请点击“同意”开始使用我们的服务。");
        TextView tvMessage = new TextView(requireContext());
        tvMessage.setText(message);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setLineSpacing(dp(4), 1f);
        // LinkMovementMethod is what makes ClickableSpans respond to taps; without it the links
        // behave as plain text.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured box drawn over a span while it is pressed.
        tvMessage.setHighlightColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(12);
        root.addView(tvMessage, messageParams);

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView btnCancel = createButton("不同意", Color.parseColor("#999999"));
        btnCancel.setOnClickListener(v -> {
            // Here the dialog is dismissed before the callbacks run; the confirm button leaves
            // dismissing to its listener, so with no confirm listener a tap on 同意 only calls
            // agreement() and the dialog stays open.
            dismiss();
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            if (onPrivacyListener != null) {
                onPrivacyListener.disagree();
            }
        });
        TextView btnConfirm = createButton("同意", Color.parseColor("#E53935"));
        btnConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            if (onPrivacyListener != null) {
                onPrivacyListener.agreement();
            }
        });
        // Zero width with weight 1 gives each button half the row, 44 dp tall.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, dp(44), 1f));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(16);
        root.addView(buttons, buttonsParams);
        return root;
    }

    private void appendLink(SpannableStringBuilder builder, String text, final Runnable action) {
        // start is read before the append, so the span covers exactly this text, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends such as 和 outside it.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link style: red instead of the theme's link colour, and no
                // underline.
                ds.setColor(Color.parseColor("#E53935"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(requireContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(float value) {
        // Rounded to whole pixels: 20 dp at density 2.0 gives 40 px, and 4.5 dp at 1.5 gives 6.75,
        // which rounds to 7.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
