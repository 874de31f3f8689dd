package com.syleren.mymetro.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Coordinator behavior that slides the child up out of view after scrolling down more than its
 * height, and back in as soon as scrolling turns upward.
 */
class TopMenuQuickReturn (context:Context, attributeSet: AttributeSet):
    CoordinatorLayout.Behavior<View>(context,attributeSet){
    /**
     * Scroll distance summed since the last change of direction; positive is down, negative is up.
     */
    private var mDySinceDirectionChange = 0
    private val INTERPOLATOR: Interpolator = FastOutSlowInInterpolator()

    private val ANIM_STATE_NONE = 0
    private val ANIM_STATE_HIDING = 1
    private val ANIM_STATE_SHOWING = 2

    private var animState = ANIM_STATE_NONE


    /**
     * A utility function to see if this view is or will be shown/hidden
     * based on its current visibility and its animation state.
     *
     * @param view The view to check.
     * @return True if the view is or will be shown, false otherwise.
     */
    private fun isOrWillBeShown(view : View) : Boolean {
        // Checks the animation state as well as visibility, so a second scroll event during a
        // running animation does not restart it.
        return if (view.visibility != View.VISIBLE) {
            // If the view isn't visible currently, we're showing if we're animating to visibility
            animState == ANIM_STATE_SHOWING
        } else {
            // Otherwise if we're visible, we stay shown unless we're out transitioning
            animState != ANIM_STATE_HIDING
        }
    }

    /**
     * A utility function to see if this view is or will be hidden. See #isOrWillBeShown for
     * a similar explanation.
     *
     * @param view The view to check.
     * @return True if the view is or will be hidden, false otherwise.
     */
    private fun isOrWillBeHidden(view: View) : Boolean{
        return if (view.visibility == View.VISIBLE) {
            // If the view is visible currently, we're hiding only if we're already out transitioning
            animState == ANIM_STATE_HIDING
        } else {
            // Otherwise if we're hidden, we're hiding if we're not animating to visibility
            animState != ANIM_STATE_SHOWING
        }
    }

    /**
     * Animate in the header. This is called when scrolling up
     */
    private fun show(view: View) {
        // Cancel any current animators
        view.animate().cancel()

        view.animate()
            .translationY(0.0f)
            .setInterpolator(INTERPOLATOR)
            .setDuration(200.toLong())
            .setListener( object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator?) {
                    animState = ANIM_STATE_SHOWING
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    animState = ANIM_STATE_NONE
                }

            })
    }

    /**
     * Animate out the top menu. This is called when scrolling down
     */
    private fun hide(view: View) {
        // Cancel any current animators
        view.animate().cancel()

        // Height is read before the animation starts, so the view slides up by exactly its own
        // height.
        val height = view.height
        // Animate the header out
        view.animate()
            .translationY(-height.toFloat())
            .setInterpolator(INTERPOLATOR)
            .setDuration(200.toLong())
            .setListener(object: AnimatorListenerAdapter(){
                // A hide interrupted by show() must not set the view INVISIBLE when its end
                // callback still runs after the cancel.
                private var isCanceled = false

                override fun onAnimationStart(animation: Animator?) {
                    animState = ANIM_STATE_HIDING
                    isCanceled = false
                    // Kept visible during the slide so the view can be seen moving out.
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCanceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animState = ANIM_STATE_NONE
                    if(!isCanceled)
                    view.visibility = View.INVISIBLE
                }

            })
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        //this function must return true in order for onNestedPreScroll to be called
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Reset the counter of how much leftover scroll needs to be consumed.
        if (dy > 0 && mDySinceDirectionChange < 0 || dy < 0 && mDySinceDirectionChange > 0) {
            // Any change of direction restarts the count, so hiding needs a fresh downward run
            // longer than the child's height.
            mDySinceDirectionChange = 0
        }

        mDySinceDirectionChange += dy // up is - down is +ve


        // For example, with a child 150 px high, downward deltas of 80 and 80 give 160 and hide
        // it; one upward delta of -5 then resets the sum to -5 and shows it again.
        if (mDySinceDirectionChange > child.height && !isOrWillBeHidden(child)) {
            // Scrolling down past its height.
            hide(child)
        } else if (mDySinceDirectionChange < 0 && !isOrWillBeShown(child)) {
            // Scrolling back up.
            show(child)
        }
    }
}
