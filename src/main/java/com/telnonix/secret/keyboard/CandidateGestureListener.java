package com.telnonix.secret.keyboard;

import android.view.MotionEvent;

class CandidateGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

    CandidateGestureListener(CandidateView candidateview) {
        super();
		view = candidateview;
    }

    /**
     * Scrolls by the drag distance, clamped at 0. A step that would pass contentWidth is undone.
     * Setting scrolling stops onDraw from highlighting.
     */
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        view.scrolling = true;
        int i = (int)(distanceX + (float)view.getScrollX());
        if (i < 0) {
            i = 0;
        }
        if (view.getWidth() + i > view.contentWidth) {
            i = (int)(i - distanceX);
        }
        view.targetScrollX = i;
        view.scrollTo(i, view.getScrollY());
        view.invalidate();
        return true;
    }

    final CandidateView view;
}
