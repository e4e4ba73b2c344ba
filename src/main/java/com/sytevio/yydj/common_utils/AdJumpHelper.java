/*
 * Routes a tapped ad by its jump type. Type 1 opens the jump data as a web page titled with the ad
 * title, type 2 opens the mall detail screen with the jump data as goodsId, and type 3 opens the
 * mall screen.
 */
package com.sytevio.yydj.common_utils;

import android.content.Context;
import android.content.Intent;

import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.AdModel;
import com.sytevio.yydj.ui.mall.ActivityMall;
import com.sytevio.yydj.ui.mall.ActivityMallDetail;

public class AdJumpHelper {

    public static void handleAdJump(Context context, AdModel ad) {
        // Any other jump type matches no case, so the method returns without starting anything.
        switch (ad.getJumpType()) {
            case 1:
                WebUtils.openWebPage(context, ad.getTitle(), ad.getJumpData());
                break;
            case 2:
                Intent mallDetailIntent = new Intent(context, ActivityMallDetail.class);
                mallDetailIntent.putExtra("goodsId", ad.getJumpData());
                context.startActivity(mallDetailIntent);
                break;
            case 3:
                context.startActivity(new Intent(context, ActivityMall.class));
                break;
        }
    }

}
