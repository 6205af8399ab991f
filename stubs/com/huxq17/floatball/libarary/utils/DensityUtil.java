// Stands in for FloatBall's DensityUtil (com.huxq17.floatball; no registry serves it): dp to pixels.
package com.huxq17.floatball.libarary.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
