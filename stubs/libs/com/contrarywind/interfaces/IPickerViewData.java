// Stand-in for WheelView 4.1.x (com.contrarywind:wheelview, served by no reachable registry).
package com.contrarywind.interfaces;

/** An item that tells the wheel what text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
