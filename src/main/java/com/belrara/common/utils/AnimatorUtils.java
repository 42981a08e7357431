/*
 * Builds vertical slide animators for a view. Each factory returns an unstarted ObjectAnimator on
 * translationY that moves the view by its own measured height. A listener changes visibility: a
 * view slid out ends GONE, and a view slid in becomes VISIBLE as it starts. The caller must start
 * the animator. The view should already be measured, because a measured height of zero gives no
 * movement.
 */
package com.belrara.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {

    /**
     * Duration in milliseconds shared by all four animators.
     */
    public static final int ANIMATOR_DURATION = 330;

    public static Animator translationYUpDismiss(final View target) {
        // Moves up from rest by the view's height; a 120 px tall view ends at translationY -120.
        final Animator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{0, -target.getMeasuredHeight()});
        animator.setDuration(ANIMATOR_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only at the end, so it stays visible while it slides.
                target.setVisibility(View.GONE);
            }
        });
        return animator;
    }

    public static Animator translationYUpShow(final View target) {

        final Animator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{-target.getMeasuredHeight(), 0});
        animator.setDuration(ANIMATOR_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    public static Animator translationYDownDismiss(final View target) {
        // Moves down from rest by the view's height.
        final Animator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{0, target.getMeasuredHeight()});
        animator.setDuration(ANIMATOR_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                target.setVisibility(View.GONE);
            }
        });
        return animator;
    }

    public static Animator translationYDownShow(final View target) {
        Animator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{target.getMeasuredHeight(), 0});
        animator.setDuration(ANIMATOR_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }
}
