/*
 * Keyboard listener that resizes a view on each update and logs the reported heights. When the
 * keyboard is open, the view's height is set so it reaches from its top in the window down to
 * windowHeight. When the keyboard closes, the height returns to match-parent.
 */
package app.ui2;

import android.view.View;

import app.logging.Logger;
import app.ui.UpdateListener;

public final class KeyboardHeightAdjuster implements UpdateListener {

    public final View view;
    public final BaseStackView logger;

    public KeyboardHeightAdjuster(View view, BaseStackView logger) {
        this.view = view;
        this.logger = logger;
    }

    @Override
    public final void onUpdate(int windowHeight, int screenHeight, int navHeight, boolean isOpen) {
        int[] locationInWindow = new int[2];
        view.getLocationInWindow(locationInWindow);
        Logger logger = BaseStackView.getLogger(this.logger);
        logger.log("KeyboardDetector isOpen=" + isOpen + " wHeight=" + windowHeight + " sHieght=" + screenHeight + " nHeight=" + navHeight + " aTop=" + 0);
        if (isOpen) {
            // Example: windowHeight 1200 and a view top at y 300 give a height of 900.
            view.getLayoutParams().height = windowHeight - locationInWindow[1];
        } else {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            view.getLayoutParams().height = -1;
        }
        // Changing layoutParams.height alone does not trigger a re-measure, so this call is
        // needed.
        view.requestLayout();
    }
}
