/*
 * Animates ViewPager pages as they slide. Pages beyond one width from centre are hidden. Pages
 * within that range shrink to no less than 85% and fade to no less than half opacity, with a
 * sideways shift that pulls them toward the centred page.
 */
package com.telnonix.secret.secretkeyboard;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { 
            view.setAlpha(0);

        } else if (position <= 1) { 
            // For example, position 0.1 gives scale 0.9 and alpha 0.5 + 0.05 / 0.15 × 0.5 ≈ 0.67.
            // From 0.15 away from centre onward, the scale stays 0.85 and the alpha stays 0.5.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Pages left of centre move right and pages right of centre move left, by the
            // horizontal margin minus half the vertical margin.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { 
            view.setAlpha(0);
        }
    }

}
