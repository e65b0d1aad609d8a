package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of qrcode/generateQRcode (73): encode2 is the URL of my QR code image.
 */
public class MineQrcodeBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Load this as an image URL; this bean does no QR encoding.
         */
        private String encode2;

        public String getEncode2() { return encode2; }
    }
}
