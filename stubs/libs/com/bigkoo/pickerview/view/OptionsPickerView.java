// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView, served by no reachable registry).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** One to three linked wheels: the second lists the items under the first's choice, and so on. */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private WheelView wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelsLayout.removeAllViews();
        wheel1 = addWheel();
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel2 = options2Items == null ? null : addWheel();
        wheel3 = options3Items == null ? null : addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel2());
        if (wheel2 != null) wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillWheel3());
        fillWheel2();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fillWheel2() {
        // The second wheel is reset to its first item here; the library keeps its position while
        // it still fits.
        if (wheel2 != null) wheel2.setAdapter(new ArrayWheelAdapter<>(at(options2Items, wheel1.getCurrentItem())));
        fillWheel3();
    }

    private void fillWheel3() {
        if (wheel3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3Items, wheel1.getCurrentItem()), wheel2.getCurrentItem())));
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2 == null ? 0 : wheel2.getCurrentItem(), wheel3 == null ? 0 : wheel3.getCurrentItem(), v);
        }
    }
}
