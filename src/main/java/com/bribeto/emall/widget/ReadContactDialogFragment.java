/*
 * A bottom dialog fragment holding two mobile and name input pairs; its add button passes the four
 * trimmed texts to an AddListener. Views are bound in onCreateView and released in onDestroyView
 * through the Unbinder. onStart makes the dialog full width and bottom-aligned, and neither the
 * back key nor an outside touch can close it. Three more clickable views are routed to
 * onViewClicked but do nothing there.
 */
package com.bribeto.emall.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribeto.emall.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class ReadContactDialogFragment extends BaseDialogFragment {

    public static ReadContactDialogFragment newInstance() {
        return new ReadContactDialogFragment();
    }

    @BindView(R.id.add_person_pop_fail_text)
    TextView addPersonPopFailText;
    @BindView(R.id.add_person_pop_go_index)
    LinearLayout addPersonPopGoIndex;
    @BindView(R.id.add_person_reset_btu)
    TextView addPersonResetBtu;
    @BindView(R.id.add_person_pop_noPermission)
    LinearLayout addPersonPopNoPermission;
    @BindView(R.id.add_person_pop_btu)
    TextView addPersonPopBtu;
    @BindView(R.id.add_person_pop_hasPermission)
    LinearLayout addPersonPopHasPermission;
    @BindView(R.id.add_person_pop_mobile)
    EditTextView addPersonPopMobile;
    @BindView(R.id.add_person_pop_name)
    EditTextView addPersonPopName;
    @BindView(R.id.add_person_pop_mobile1)
    EditTextView addPersonPopMobile1;
    @BindView(R.id.add_person_pop_name1)
    EditTextView addPersonPopName1;
    /**
     * Set in onCreateView and used in onDestroyView. Unbinding it a second time throws, because
     * the binding clears its target on the first call.
     */
    Unbinder unbinder;


    private GoIndexListener goIndexListener;

    private ResetListener resetListener;

    /**
     * Must be set before the add button is tapped; without a listener the tap is ignored.
     */
    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    private AddListener addListener;

    private ReadArguListener readArguListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding uses the view returned by the base class. That view must contain every required
        // id, or the binding throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners, so they are null once the view is
        // gone.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        //点击窗口外不消失
        dialog.setCancelable(false);
        // Together with setCancelable(false) just above, the back key cannot close the dialog,
        // just as a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            // Full width plus bottom gravity makes the dialog span the bottom of the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.PopupAnimation;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);

            // A ColorDrawable with its default colour is transparent, so it replaces the standard
            // framed dialog background and only the layout shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // DialogFragment applies the style when it creates its dialog, so this call takes effect
        // only if it runs before that point.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogAnimation);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_add_person_layout;
    }


    @OnClick({R.id.add_person_go_read_btu, R.id.add_person_pop_go_index, R.id.add_person_pop_btu, R.id.add_person_reset_btu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_person_go_read_btu: {
                // 监听接口没有回调方法，这里什么也不做
                break;
            }
            case R.id.add_person_reset_btu: {
                break;
            }
            case R.id.add_person_pop_go_index: {
                break;
            }
            case R.id.add_person_pop_btu:
                if (addListener != null) {
                    // The fields go, in order mobile, name, mobile1, name1, into the parameters
                    // mobile1, name1, mobile2, name2. Each text is trimmed, so blank input arrives
                    // as an empty string.
                    addListener.onAddPerson(addPersonPopMobile.getText().toString().trim()
                            , addPersonPopName.getText().toString().trim(),
                            addPersonPopMobile1.getText().toString().trim(),
                            addPersonPopName1.getText().toString().trim());
                }
                break;
        }
    }

    public interface AddListener {
        void onAddPerson(String mobile1, String name1, String mobile2, String name2);
    }

    public interface ResetListener {
    }

    public interface GoIndexListener {
    }
    public interface ReadArguListener {
    }
}
