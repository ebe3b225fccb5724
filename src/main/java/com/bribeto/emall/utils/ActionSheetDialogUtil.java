/*
 * Shows a bottom action sheet listing strings and reports the tapped row index to a listener. A
 * lazily created singleton holds the current activity, dialog, adapter and listener; show fills
 * these, builds a full-width dialog pinned to the bottom, then bindItems wires the list and the
 * cancel button. Tapping a row or cancel dismisses the dialog.
 */
package com.bribeto.emall.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.R;

import java.util.Arrays;

public class ActionSheetDialogUtil {
    private static ActionSheetDialogUtil instance;

    private ActionSheetDialogUtil() {
    }

    /**
     * 单列模式，获取实例
     *
     * @return instance
     */
    public static ActionSheetDialogUtil getInstance() {
        if (instance == null) {
            // The lock is AppManager.class, so creating this instance and AppManager's own lazy
            // creation share one monitor.
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new ActionSheetDialogUtil();
                }
            }
        }
        return instance;
    }

    private Activity activity;
    private Dialog dialog;
    private OnItemClickListener itemClickListener;
    private ActionSheetItemAdapter adapter;

    /**
     * 显示弹框
     * @param activity
     * @param strings
     * @param listener
     */
    public void show(final Activity activity, String[] strings, OnItemClickListener listener) {
        // These fields are replaced on every call, even when the branch below keeps an already
        // showing dialog.
        this.activity = activity;
        adapter=new ActionSheetItemAdapter();
        itemClickListener = listener;
        // While a sheet is showing no new one is built; its row handler reads itemClickListener at
        // tap time, so a tap then reports to the listener from this latest call.
        if (dialog != null && dialog.isShowing()) {

        } else {
            dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View view = layoutInflater.inflate(R.layout.dialog_action_sheet, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true); //设置点击对话框外面，对话框消失
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //把dialog宽度设置成和父亲一样
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.y = 0; //设定弹框和底部的距离
            window.setAttributes(lp);
            // Items are bound after show, into the view inflated above, using the adapter created
            // at the start of this call.
            dialog.show();
            bindItems(view,strings);
        }
    }

    /**
     * 绑定数据
     * @param view
     * @param strings
     */
    private void bindItems(View view, String[] strings) {
        RecyclerView recyclerView=view.findViewById(R.id.recycler_view);
        TextView textView=view.findViewById(R.id.tv_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(Arrays.asList(strings));
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Dismissing before the callback lets the listener open another sheet, since the
            // showing check in show then fails.
            dialog.dismiss();
            if (this.itemClickListener!=null)
            itemClickListener.onItemClick(position);
        });
        textView.setOnClickListener(v->dialog.dismiss());
    }

    // 定义内容点击监听器
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
