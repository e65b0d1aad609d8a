/*
 * Attribute names for the shop card data carried on chat messages, read by HouseDisplayChatRow.
 */
package com.hyphenate.easeui.widget.house;

public class HouseDisplayContant {
	/**
	 * 商品图片
	 */
	public static final String shopPic = "shopPic";
	public static final String shopName = "shopName";
	public static final String shopPrice = "shopPrice";
	public static final String shopID = "shopID";
	public static final String shopExtType = "shopExtType" ;
}
