/*
 * Declares list-style operations over an adapter's items, by item or by position: read, add,
 * insert, remove, replace, swap, clear and membership test.
 */
package recycler.adapter;

import java.util.List;

/**
 * 功能描述：操作数据的接口
 */

public interface AdapterDataSource<T> {

    List<T> getData();

    T getData(int position);

    void add(T data);

    boolean remove(T data);

    void remove(int position);

    void add(int position, T data);

    boolean addAllAt(int position,List<T> datas);

    boolean addAll(List<T> datas);

    boolean removeAll(List<T> datas);

    void set(int position, T data);

    void swap(T item1,T item2);

    void setData(List<T> datas);

    void clear();

    boolean contains(T data);
}
