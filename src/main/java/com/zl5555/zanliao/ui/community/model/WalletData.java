/*
 * Models the wallet reply: WalletData wraps one WalletBean holding the money balance and the gold
 * count.
 */
package com.zl5555.zanliao.ui.community.model;

/**
 * Reply body of the wallet: wallet.
 */
public class WalletData {

    /**
     * Null when the reply has no wallet block.
     */
    private WalletBean wallet;

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    /**
     * Money balance and gold count, as text.
     */
    public static class WalletBean {

        /**
         * Text values, parsed by the caller; null when absent.
         */
        private String balance;
        private String golden;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGolden() {
            return golden;
        }

        public void setGolden(String golden) {
            this.golden = golden;
        }

    }
}
