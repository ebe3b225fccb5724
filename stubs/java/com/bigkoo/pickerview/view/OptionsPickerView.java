// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): a one-wheel options picker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> items = new ArrayList<>();
    private NumberPicker wheel;
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        selected = 0;
        if (wheel != null) {
            fillWheel();
        }
    }

    @Override
    protected View createWheels() {
        wheel = newWheel();
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> selected = newVal);
        fillWheel();
        return wheel;
    }

    private void fillWheel() {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selected);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            // There is only one wheel, so options2 and options3 are always 0; the library's picker
            // can show up to three linked wheels and reports the row of each.
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected, 0, 0, clickView);
        }
    }
}
