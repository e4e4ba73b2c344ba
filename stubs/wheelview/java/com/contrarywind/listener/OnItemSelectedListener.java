/* Stand-in for contrarywind WheelView (com.contrarywind:wheelview), which no registry serves.
 * OnItemSelectedListener: told the index the wheel settled on. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
