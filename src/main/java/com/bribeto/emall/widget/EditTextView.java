/*
 * Edit text that shows a clear icon on the right while it holds text, clears itself when that icon
 * is tapped, and drops focus and the keyboard on back. The constructors register this view as its
 * own text watcher and touch listener. afterTextChanged swaps the right compound drawable in and
 * out, and onTouch tests taps against whatever right drawable is present. Focus changes reach the
 * listener given to setOnFocusChange through an internal forwarder, and the input connection is
 * adjusted toward a Done action.
 */
package com.bribeto.emall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.LogUtil;

/**
 * 输入框编辑
 */
public class EditTextView extends AppCompatEditText implements TextWatcher, View.OnTouchListener {

    private boolean showClearButton = false; //显示清除按钮
    private int clearIconRes = -1; //清除按钮资源
    private int clearIconSize = 20; //按钮大小默认20
    private OnClickClearListener clearListener;//清除按钮点击监听事件
    private View.OnFocusChangeListener focusChangeListener; // 焦点接口


    public EditTextView(Context context) {
        super(context);
        // This constructor reads no attributes, so showClearButton stays false and the clear icon
        // never appears.
        initFocusListener(context);
        registerListeners();
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusListener(context);
        setupAttributes(attrs);
        registerListeners();
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusListener(context);
        setupAttributes(attrs);
        registerListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void registerListeners() {
        this.addTextChangedListener(this);
        this.setOnTouchListener(this);
    }

    private void initFocusListener(Context context) {
        // The forwarder reports this view to focusChangeListener; calling setOnFocusChangeListener
        // directly would replace it, so callers use setOnFocusChange instead.
        this.setOnFocusChangeListener((v, hasFocus) -> {
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(EditTextView.this, hasFocus);
            }
        });

    }

    private void setupAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextView);
        showClearButton = a.getBoolean(R.styleable.EditTextView_showClearButton, false);
        // Falls back to R.drawable.icon_del without a clearIcon attribute; the size is read as dp
        // and converted when the icon is drawn.
        clearIconRes = a.getResourceId(R.styleable.EditTextView_clearIcon, R.drawable.icon_del);
        clearIconSize = a.getInt(R.styleable.EditTextView_clearIconSize, 20);
        a.recycle();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.logError("EditTextView", "afterTextChanged" + s.toString());
        if (!showClearButton) {
            return;
        }
        // Only the right drawable (index 2) is swapped; left, top and bottom are passed back
        // unchanged.
        boolean showClear = !"".equals(s.toString());

        Drawable topDrawable = this.getCompoundDrawables()[1];
        Drawable leftDrawable = this.getCompoundDrawables()[0];
        Drawable bottomDrawable = this.getCompoundDrawables()[3];

        if (showClear) {
            LogUtil.logError("EditTextView", "afterTextChanged 显示清除按钮");
            Drawable clearIcon = this.getResources().getDrawable(clearIconRes);
            // setCompoundDrawables draws at the bounds the drawable already has, so they are set
            // here; a size of 20 becomes 20 dp in pixels.
            clearIcon.setBounds(0, 0, JUtils.dpToPx(clearIconSize), JUtils.dpToPx(clearIconSize));
            this.setCompoundDrawables(leftDrawable, topDrawable, clearIcon, bottomDrawable);
        } else {
            this.setCompoundDrawables(leftDrawable, topDrawable, null, bottomDrawable);
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtil.logError("EditTextView", "onTouch" + event.getAction());
        Drawable rightButton = this.getCompoundDrawables()[2];

        // With no right drawable, touches go straight to normal EditText handling.
        if (rightButton == null) {
            return super.onTouchEvent(event);
        }

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }

        // A release counts as a tap on the icon when x lies within the icon's width left of the
        // right padding: for width 600, padding 20 and a 60-pixel icon, any x above 520. Any right
        // drawable is tested, not only the clear icon.
        if (event.getX() > this.getWidth()
                - this.getPaddingRight()
                - rightButton.getBounds().width()) {
            // Setting empty text triggers afterTextChanged, which removes the icon again.
            this.setText("");
            if (clearListener != null) {
                clearListener.onClearClick();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        this.clearListener = listener;
    }

    public void setOnFocusChange(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public interface OnClickClearListener {
        void onClearClick();
    }


    /**
     * toggleSoftInput shows the keyboard when it is hidden, but hides it when it is already shown.
     */
    public void showSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Any action whose bits overlap IME_ACTION_DONE (6), such as search (3) or next (5), is
        // replaced by Done; the XOR clears exactly the action bits that were found.
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag lets a multi-line field show the action key instead of Enter.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Log.i("keyCode", keyCode + "");
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {// 捕获返回按键
            super.onKeyPreIme(keyCode, event);
            Log.i("清除", "1");

            // Returning false after hiding the keyboard lets the back event continue to normal key
            // handling.
            clearFocus();
            hideSoftInput(getContext());
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
