/* Stand-in for contrarywind WheelView (com.contrarywind:wheelview), which no registry serves.
 * WheelAdapter: the items of a WheelView. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
