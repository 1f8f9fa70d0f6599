/*
 * Draws a horizontally scrollable row of text suggestions and reports a tapped one to the
 * SoftKeyboard service. setSuggestions copies a list and asks for layout. onDraw measures each
 * item, records its offset and width, highlights the item under the finger and updates
 * contentWidth. onTouchEvent first lets the gesture detector claim drags. Otherwise it tracks
 * touchX and, when the finger lifts without scrolling, passes highlightIndex to the service. The
 * gesture listener and this view share contentWidth, scrolling and targetScrollX, and setService
 * must be called before a highlighted item is released.
 */
package com.telnonix.secret.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telnonix.secret.secretkeyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that displays Candidates.
 */
public class CandidateView extends View {

    /**
     * Shared empty list that clear installs so onDraw has nothing to lay out; this code never adds
     * to it.
     */
    private static final List EMPTY_SUGGESTIONS = new ArrayList();
    private Drawable selector;
    private boolean firstIsTyped;
    /**
     * Per-item widths and left offsets in content coordinates, refilled in order by each onDraw;
     * both arrays are sized for 32 items.
     */
    private int[] itemWidths = new int[0x20];
    private int[] itemOffsets = new int[0x20];
    private int verticalPadding;
    /**
     * X of the current finger in view coordinates, or -1 when no finger is down; onDraw adds the
     * scroll offset before hit testing.
     */
    private int touchX = -1;
    /**
     * Index of the suggestion under the finger as found by the last draw, or -1; it is the item
     * picked on ACTION_UP.
     */
    private int highlightIndex;
    private int recommendedColor;
    private int otherColor;
    private int normalColor;
    private Paint paint;
    private GestureDetector gestureDetector;
    private SoftKeyboard service;
    private List suggestions;
    private Rect padding;
    /**
     * Total width of all items from the last draw; the gesture listener reads it to bound
     * scrolling, and it is also returned as the scroll range.
     */
    int contentWidth;
    /**
     * Set by the gesture listener on a drag and cleared on ACTION_DOWN; while it is true, no item
     * is highlighted or picked.
     */
    boolean scrolling;
    /**
     * Scroll position the view steps toward by 20 pixels per draw; drags set it directly, and new
     * suggestions reset it to 0.
     */
    int targetScrollX;

    public CandidateView(Context context) {
        super(context);
        selector = context.getResources().getDrawable(android.R.drawable.list_selector_background);
        // The pressed and focused states make the selector show its highlighted look behind a
        // touched item.
        selector.setState(new int[]{
            android.R.attr.state_enabled, android.R.attr.state_focused,
            android.R.attr.state_window_focused, android.R.attr.state_pressed
        });
        Resources resources = context.getResources();
        setBackgroundColor(resources.getColor(R.color.candidate_background));
        normalColor = resources.getColor(R.color.candidate_normal);
        recommendedColor = resources.getColor(R.color.candidate_recommended);
        otherColor = resources.getColor(R.color.candidate_other);
        verticalPadding = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);
        paint = new Paint();
        paint.setColor(normalColor);
        paint.setAntiAlias(true);
		paint.setTextSize(resources.getDimensionPixelSize(R.dimen.candidate_font_height));
        paint.setStrokeWidth(0.0F);
        // The detector routes scroll gestures to the listener, which writes this view's scroll
        // fields.
        gestureDetector = new GestureDetector(new CandidateGestureListener(this));
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Moves the scroll 20 pixels toward targetScrollX and clamps at the target. For example, from
     * 0 toward a target of 50 it goes 20, 40, then 50, because each invalidate leads to a draw
     * that calls this again until the two values match.
     */
    private void animateScroll() {
        int scrollX = getScrollX();
        if(targetScrollX > scrollX) {
            scrollX += 20;
            if(scrollX >= targetScrollX){
                scrollX = targetScrollX;
                requestLayout();
            }
        } else {
            scrollX -= 20;
            if(scrollX <= targetScrollX) {
                scrollX = targetScrollX;
                requestLayout();
            }
        }
        scrollTo(scrollX, getScrollY());
        invalidate();
    }

    private void resetTouchX() {
        touchX = -1;
        invalidate();
    }

    /**
     * Drops the suggestions and any touch or highlight, leaving an empty strip to draw.
     */
    public void clear() {
        suggestions = EMPTY_SUGGESTIONS;
        touchX = -1;
        highlightIndex = -1;
        invalidate();
    }

    /**
     * Copies the list so later changes to the caller's list do not reach drawing. A null list
     * leaves the empty list set by clear, and the scroll jumps back to the start.
     */
    public void setSuggestions(List list, boolean recommended, boolean typedFirst) {
        clear();
        if(list != null) {
            suggestions = new ArrayList(list);
        }
        firstIsTyped = typedFirst;
        scrollTo(0, 0);
        targetScrollX = 0;
        invalidate();
        requestLayout();
    }

    public int computeHorizontalScrollRange() {
        return contentWidth;
    }

    /**
     * With a null canvas this only measures items and sets highlightIndex and contentWidth;
     * nothing is drawn.
     */
    protected void onDraw(Canvas canvas) {
        if(canvas != null) {
            super.onDraw(canvas);
        }
        contentWidth = 0;
        if(suggestions == null) {
            return;
        }
        // The background padding is read once and cached; its top edge is where the selector and
        // the divider lines start.
        if(padding == null) {
            padding = new Rect(0, 0, 0, 0);
            if(getBackground() != null) {
                getBackground().getPadding(padding);
            }
        }
        int count = suggestions.size();
        int height = getHeight();
        Rect rect = padding;
        Paint localPaint = paint;
        int touch = touchX;
        int scrollX = getScrollX();
        boolean isScrolling = scrolling;
        boolean typedFirst = firstIsTyped;
        int xInit = 0;
        // Baseline that centres the text vertically. For example, height 50, text size 20 and
        // ascent -18 give 15 + 18 = 33.
        int textY = (int)((height - localPaint.getTextSize()) / 2.0F - localPaint.ascent());
        for(int index = 0; index < count; index++) {
            String suggestion = (String)suggestions.get(index);
            // Each item gets 10 pixels of space on either side of its text, matching the xInit +
            // 10 draw position below.
            int width = (int)localPaint.measureText(suggestion) + 20;
            itemOffsets[index] = xInit;
            itemWidths[index] = width;
            localPaint.setColor(normalColor);
            // The hit test uses content coordinates. It is skipped while scrolling or with no
            // finger down, so a drag or an ended tap highlights nothing.
            if(touch >= 0 && touch + scrollX >= xInit && touch + scrollX < xInit + width && !isScrolling) {
                if(canvas != null) {
                    canvas.translate(xInit, 0.0F);
                    selector.setBounds(0, rect.top, width, height);
                    selector.draw(canvas);
                    canvas.translate(-xInit, 0.0F);
                }

                highlightIndex = index;
            }
            if(canvas != null) {
                // The recommended item is drawn bold in its own colour: the first item when the
                // typed word comes first, otherwise the second. Later items use the other colour,
                // and the first item otherwise stays in the normal colour.
                if(index == 1 && !typedFirst || index == 0 && typedFirst) {
                    localPaint.setFakeBoldText(true);
                    localPaint.setColor(recommendedColor);
                } else if(index != 0) {
                    localPaint.setColor(otherColor);
                }
                canvas.drawText(suggestion, xInit + 10, textY, localPaint);
                localPaint.setColor(otherColor);
                // Divider line at each item's right edge, drawn in the other colour from the
                // background padding's top down to the bottom.
                canvas.drawLine(xInit + width + 0.5F, rect.top, xInit + width + 0.5F, height + 1, localPaint);
                localPaint.setFakeBoldText(false);
            }
            xInit += width;
        }

        contentWidth = xInit;
        // Keeps stepping toward a target that a drag or setSuggestions has set.
        if(targetScrollX != getScrollX()) {
            animateScroll();
        }
    }

    /**
     * Asks for 50 pixels of width, subject to the parent's spec. Height is the text size plus the
     * vertical padding plus the selector's top and bottom padding.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 50;
		int measuredWidth = resolveSize(desiredWidth, widthMeasureSpec);
        Rect rect = new Rect();
        selector.getPadding(rect);
        int desiredHeight = (int)paint.getTextSize() + verticalPadding + rect.top;
        setMeasuredDimension(measuredWidth, resolveSize(desiredHeight + rect.bottom, heightMeasureSpec));
    }

    public boolean onTouchEvent(MotionEvent event) {
		// Events the gesture detector consumes, such as scrolls, skip the tap logic. Every event
		// is reported as handled, so the view keeps receiving the rest of the gesture.
		if (!gestureDetector.onTouchEvent(event)) {
			int act = event.getAction();
			int x = (int) event.getX();
			int y = (int) event.getY();
			touchX = x;
			switch (act) {
				case MotionEvent.ACTION_DOWN:
					scrolling = false;
					invalidate();
					break;
				case MotionEvent.ACTION_MOVE:
					// Moving to the top edge or above clears the highlight index, although the
					// next draw can set it again because its hit test uses x only.
					if (y <= 0 && highlightIndex >= 0) {
						highlightIndex = -1;
					}
					invalidate();
					break;
				case MotionEvent.ACTION_UP:
					// A lift after a drag picks nothing; otherwise the item highlighted by the
					// last draw is sent to the service by its index.
					if (!scrolling) {
						if (highlightIndex >= 0) {
							service.pickSuggestionManually(highlightIndex);
						}
					}
					// Touch state is cleared after every lift so the next draw shows no highlight.
					highlightIndex = -1;
					resetTouchX();
					requestLayout();
					break;
			}
		}
        return true;
    }

    public void setService(SoftKeyboard softKeyboard) {
        service = softKeyboard;
    }


}
