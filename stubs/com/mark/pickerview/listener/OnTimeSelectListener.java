/* Replaces the picker library's OnTimeSelectListener for this build: the chosen time, on confirm. */
package com.mark.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
