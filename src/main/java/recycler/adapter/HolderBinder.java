/*
 * Groups two parallel binder contracts, one bounded by EasyRVHolder and one by RecyclerViewHolder,
 * each with the same nineteen setters. Every setter targets a child view by id, or several ids,
 * and returns the holder type VH, so calls can be chained on one holder while a row is bound.
 */
package recycler.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jaydenxiao.common.recyclerbase.EasyRVHolder;
import com.jaydenxiao.common.recyclerbase.RecyclerViewHolder;

public interface HolderBinder {

    //easy holderbinder
    interface EasyHolderBinder<VH extends EasyRVHolder> {
        /**
         * Because VH is a type parameter bounded by EasyRVHolder, an implementation returns its
         * own holder subtype and callers keep its extra methods within a chain.
         */
        VH setTag(int viewId, Object tag);

        VH setTagWithKey(int viewId, int key, Object tag);

        VH setImageUrl(int viewId, String url);

        VH setText(int viewId, String value);

        VH setTextRes(int viewId, int resId);

        VH setTextColor(int viewId, int textColor);

        VH setTextSize(int viewId, float size);

        VH setImageRes(int viewId, int resId);

        VH setImageBitmap(int viewId, Bitmap bitmap);

        VH setBackgroundColor(int viewId, int color);

        VH setBackgroundRes(int viewId, int backgroundRes);

        VH setImageDrawable(int viewId, Drawable drawable);

        VH setVisibility(int viewId, int visibility);

        VH setOnClickListener(int viewId, View.OnClickListener listener);

        VH setProgress(int viewId, int progress);

        VH setTypeface(int viewId, Typeface typeface);

        /**
         * Unlike the other setters, this one takes the view ids last as varargs, so a single call
         * can name several views.
         */
        VH setTypefaceStyle(Typeface typeface, int... viewIds);

        VH setChecked(int viewId, boolean checked);

        VH setEnabled(int viewId, boolean enabled);
    }

    //recyclerviewholder
    interface RecyclerHolderBinder<VH extends RecyclerViewHolder> {
        /**
         * Declares the same setters as EasyHolderBinder with VH bounded by RecyclerViewHolder
         * instead; keeping the two contracts matched means editing both lists.
         */
        VH setTag(int viewId, Object tag);

        VH setTagWithKey(int viewId, int key, Object tag);

        VH setImageUrl(int viewId, String url);

        VH setText(int viewId, String value);

        VH setTextRes(int viewId, int resId);

        VH setTextColor(int viewId, int textColor);

        VH setTextSize(int viewId, float size);

        VH setImageRes(int viewId, int resId);

        VH setImageBitmap(int viewId, Bitmap bitmap);

        VH setBackgroundColor(int viewId, int color);

        VH setBackgroundRes(int viewId, int backgroundRes);

        VH setImageDrawable(int viewId, Drawable drawable);

        VH setVisibility(int viewId, int visibility);

        VH setOnClickListener(int viewId, View.OnClickListener listener);

        VH setProgress(int viewId, int progress);

        VH setTypeface(int viewId, Typeface typeface);

        VH setTypefaceStyle(Typeface typeface, int... viewIds);

        VH setChecked(int viewId, boolean checked);

        VH setEnabled(int viewId, boolean enabled);
    }

}
