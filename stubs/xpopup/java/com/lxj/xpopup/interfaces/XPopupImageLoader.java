/* Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves.
 * XPopupImageLoader: loads an image source (url, file, resource...) into an image viewer's ImageView. */
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
