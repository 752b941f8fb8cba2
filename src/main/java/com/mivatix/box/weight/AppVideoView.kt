/*
 * Subclass of StandardGSYVideoPlayer that adds only the constructor used for XML inflation.
 */
package com.mivatix.box.weight

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class AppVideoView : StandardGSYVideoPlayer {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }
}
