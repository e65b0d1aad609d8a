// Replaces the zxing scanner library for this build: the scan screen's settings (beep and shake; the
// stand-in scan screen does neither, so nothing is kept).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    public void setPlayBeep(boolean playBeep) {
    }

    public void setShake(boolean shake) {
    }
}
