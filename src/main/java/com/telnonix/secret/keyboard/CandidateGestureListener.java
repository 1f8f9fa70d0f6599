/*
 * Drags the candidate strip of a CandidateView sideways, setting the view's scrolling flag and
 * targetScrollX so that its touch handling treats the gesture as a scroll and not as a pick.
 */
package com.telnonix.secret.keyboard;

import android.view.MotionEvent;

class CandidateGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

    CandidateGestureListener(CandidateView candidateView) {
		view = candidateView;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        view.scrolling = true;
        int scrollX = (int)(distanceX + view.getScrollX());
        if (scrollX < 0) {
            scrollX = 0;
        }
        // If the new position would show past the right end of the content, the step is undone.
        // For example, with width 300, content 400, old scroll 90 and distance 20, the new scroll
        // is 110, and 300 + 110 exceeds 400, so the scroll stays at 90.
        if (view.getWidth() + scrollX > view.contentWidth) {
            scrollX = (int)(scrollX - distanceX);
        }
        view.targetScrollX = scrollX;
        view.scrollTo(scrollX, view.getScrollY());
        view.invalidate();
        return true;
    }

    final CandidateView view;
}
