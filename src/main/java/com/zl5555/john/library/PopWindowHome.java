package com.zl5555.john.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A menu view shown over the screen; PopUp style rises from the bottom edge, full width.
 */
public class PopWindowHome {

    public enum PopWindowStyle {
        PopUp
    }

    private final PopupWindow popupWindow;

    /**
     * The last argument makes the window focusable, so it takes key events such as back. Together
     * with setOutsideTouchable and a background, a tap outside the window dismisses it.
     */
    private PopWindowHome(Builder builder) {
        popupWindow = new PopupWindow(builder.view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Shows the view at the bottom of the window that holds the anchor.
         */
        public PopWindowHome show(View anchor) {
            PopWindowHome pop = new PopWindowHome(this);
            // getRootView gives the top view of the anchor's window, so any view on the screen can
            // serve as anchor. Offsets are 0 from the bottom edge.
            pop.popupWindow.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
            return pop;
        }

        /**
         * Shows the view at the bottom of the builder's activity.
         */
        public PopWindowHome show() {
            // The context given to the Builder must be an Activity here, else the cast throws
            // ClassCastException.
            return show(((Activity) context).getWindow().getDecorView());
        }
    }
}
