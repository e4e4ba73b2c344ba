/*
 * Completes a pin-to-top request. When the server accepts it, the row is moved within the
 * fragment's relation list and adapter, selection follows it to its new slot, and the fragment's
 * refresh state is set. The source row comes from the menu initializer reached through
 * topListener.
 */
package com.sytevio.yydj.ui.main.fragment;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

class MoveToTopCallBack extends SimpleCallBack<Void> {
    final TopClickListener topListener;
    final int targetPosition;

    MoveToTopCallBack(TopClickListener topListener, int targetPosition) {
        this.topListener = topListener;
        this.targetPosition = targetPosition;
    }


    @Override
    public void onSuccess(Void t) {
        // The backing list must change before notifying the adapter. This is a move, so moving row
        // 4 to 1 shifts the rows in between down by one.
        moveItem(
                FragmentHealth.getRelationAdapter(topListener.initializer.listener.fragment).getData(),
                topListener.initializer.position, targetPosition
        );
        FragmentHealth.getRelationAdapter(topListener.initializer.listener.fragment)
                .notifyItemMoved(topListener.initializer.position, targetPosition);
        // The moved row now sits at slot 1, so the selection is set there to stay on it.
        FragmentHealth.getRelationAdapter(topListener.initializer.listener.fragment).setSelectedPosition(1);
        FragmentHealth.setRefreshState(topListener.initializer.listener.fragment, 1);
    }

    /**
     * Example: list A,B,C,D,E with from 4 and to 1 removes E, then inserts it at 1, giving
     * A,E,B,C,D; to is read against the shortened list.
     */
    private static <T> void moveItem(List<T> list, int from, int to) {
        list.add(to, list.remove(from));
    }

    @Override
    public void onError(ApiException e) {

    }
}
