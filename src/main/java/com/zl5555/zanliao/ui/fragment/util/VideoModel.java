/*
 * An empty model type with no fields or methods.
 */
package com.zl5555.zanliao.ui.fragment.util;

public class VideoModel {
}
