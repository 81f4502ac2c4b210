package com.lanravan.bus.driver.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager that turns predictive item animations off, so a list replaced while
 * animating does not ask for positions that no longer exist.
 */
class NoPredictiveAnimationLinLayoutManger(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
