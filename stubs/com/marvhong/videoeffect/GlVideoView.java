// Stands in for VideoEffect's GlVideoView (no registry serves it): the surface the trim screen's
// layout shows its video on; the screen binds it by type only.
package com.marvhong.videoeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class GlVideoView extends SurfaceView {

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
