// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): hands the inflated custom layout to the caller.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
