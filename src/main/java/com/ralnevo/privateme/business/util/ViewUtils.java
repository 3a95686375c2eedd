package com.ralnevo.privateme.business.util;

import android.view.View;
import android.widget.ImageView;

public final class ViewUtils {
    /**
     * An ImageView shows the drawable as its image; any other view as its background.
     */
    public static void setDrawable(View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }
}
