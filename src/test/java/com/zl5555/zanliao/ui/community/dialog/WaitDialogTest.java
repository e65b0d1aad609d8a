/*
 * Checks that a message set on WaitDialog before show() appears in its id_dialog_wait_msg TextView
 * once the dialog is shown, using a bare Robolectric activity as the dialog's context.
 */
package com.zl5555.zanliao.ui.community.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zl5555.zanliao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaitDialogTest {

    @Test
    public void showsTheMessageSetBeforeShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitDialog dialog = new WaitDialog(activity);
        dialog.setMessage("提交中");
        dialog.show();
        TextView text = dialog.findViewById(R.id.id_dialog_wait_msg);
        assertEquals("提交中", text.getText().toString());
    }
}
