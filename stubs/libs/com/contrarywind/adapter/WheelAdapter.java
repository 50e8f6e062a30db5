// Stand-in for WheelView 4.1.x (com.contrarywind:wheelview, served by no reachable registry).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();
    T getItem(int index);
    int indexOf(T o);
}
