/*
 * Text helpers for money and form fields: spans that shrink part of an amount, HTML-built coloured
 * text, yuan price strings, comma joining of URLs, a mobile-number check, and two TextWatchers
 * that regroup EditText digits with spaces as the user types. Both watchers follow one scheme.
 * beforeTextChanged records the old length and space count, and onTextChanged copies the new text
 * and decides whether to reformat. afterTextChanged then rebuilds the text and moves the cursor.
 */
package com.zl5555.zanliao.ui.community;

import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;

import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 得到金额的尺寸变化，也就是把‘.##’后面的缩小到0.7倍
     *
     * @param content 金额
     * @return
     */
    public static SpannableString changAmountPointAfterSize(String content) {
        SpannableString spanString = new SpannableString(content);
        if (content.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            // The span runs from the first '.' to the end, so "12.50" renders ".50" at 0.7 size;
            // text without a dot comes back unstyled.
            spanString.setSpan(sizeSpan, content.indexOf("."), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * 传入的内容应该是：--商品名----数量-----商品单价实际总价（不要拿Spanned去做后续的处理）
     * 大体意思是把数字的字体变化下.---用<small>标签去看看
     *
     * @param content 诸如这样：我是一个商品￥100X12
     * @return 获取输出类型
     */
    public static Spanned changTextNumberAfterSize(String content) {
        if (content == null) {
            return null;
        }
        String name;
        String price;
        // Stripping every non-digit leaves only the digits in name. price is then content from the
        // index equal to that digit count, and both pieces go into Html.fromHtml unescaped.
        name = Pattern.compile("[^0-9]").matcher(content).replaceAll("").trim();
        price = content.substring(name.length());
        return Html.fromHtml(name + "<small><small> " + price + "</small></small>");// 这里的small标签要了两遍，那就是要缩小两倍
    }

    /**
     * 要把传入的字符串转换成Html文本，
     *
     * @param before    前部文字
     * @param pointWord 重点字，也就是要改变颜色的字词
     * @param color     重点字——颜色符号如@ff0000
     * @param after     后部文字
     * @return 输出特殊文字（比如输出到TextView得到的文字重点变色了）
     */
    public static Spanned getDifferColorText(String before, String pointWord, String color, String after) {
        // A null before, pointWord or color gives null, while after is optional. Inputs are not
        // escaped, so ("a", "b", "#ff0000", "c") builds the markup a<font color=#ff0000>b</font>c
        // before parsing.
        if (before == null || pointWord == null || color == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(before);
        sb.append("<font color=");
        sb.append(color);
        sb.append(">");
        sb.append(pointWord);
        sb.append("</font>");
        if (after != null && after.length() > 0) {
            sb.append(after);
        }
        return Html.fromHtml(sb.toString());
    }

    public static String getRMBSymbol(){
        return String.valueOf('¥');
    }
    
    public static String getPriceFormat(double price){
        // String.valueOf sets the text: 5.0 becomes "¥5.0", and values of 10^7 or more use
        // exponent form, such as "¥1.0E7".
        return getPriceFormat(String.valueOf(price));
    }
    
    public static String getPriceFormat(String price){
        if(price == null){
            // A null price shows as "¥0".
            price = "0";
        }
        return String.format("%s%s",getRMBSymbol(),price);
    }

    public static String getOSSPicture(List<String> url) {
        if (url == null || url.isEmpty()) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();
        int size = url.size();
        for (int i = 0; i < size; i++) {
            stringBuffer.append(url.get(i));
            // Adds the separator only between items, so ["a", "b", "c"] gives "a,b,c" with no
            // trailing comma.
            if (i < size - 1) {
                stringBuffer.append(",");
            }
        }

        return stringBuffer.toString();
    }

    public static boolean isMobile(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // The whole string must be 11 digits starting with 1; spaces, such as those
        // phoneNumAddSpace inserts, make the match fail.
        String regexString = "[1]\\d{10}";

        return mobiles.matches(regexString);
    }

    public static void phoneNumAddSpace(EditText mEditText) {
        // The watcher keeps its own state across the three callbacks of one edit. beforeTextLength
        // and spaceCountBefore come from the old text, buffer holds the new text, and isChanged
        // tells afterTextChanged to reformat.
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int spaceCountBefore = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Reformats only when the length changed and is over 3. If isChanged is already
                // true, as during the setText below, the flag is reset instead.
                if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                    isChanged = true;
                    return;
                }
                isChanged = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceCountBefore = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCountBefore++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    // Removes every space; j-- rechecks the same index after a deletion so that
                    // adjacent spaces are not skipped.
                    for (int j = 0; j < buffer.length(); j++) {
                        if (buffer.charAt(j) == ' ') {
                            buffer.deleteCharAt(j--);
                        }
                    }
                    int index = 0;
                    int offset = 0;
                    // Inserts spaces at indexes 3 and 8 of the growing buffer, giving 3-4-4
                    // groups: "13812345678" becomes "138 1234 5678" with offset 2.
                    while (index < buffer.length()) {
                        if (index == 3 || index == 8) {
                            buffer.insert(index, ' ');
                            offset++;
                        }
                        index++;
                    }
                    // The cursor moves right by the number of newly added spaces. For example,
                    // typing a fourth digit after "138" adds one space, so the cursor goes from 4
                    // to 5.
                    if (offset > spaceCountBefore) {
                        location += (offset - spaceCountBefore);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText re-enters this watcher while isChanged is still true, so the nested
                    // onTextChanged clears the flag and the nested afterTextChanged does nothing;
                    // the cursor is set afterwards.
                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    public static void bankCardNumAddSpace(EditText mEditText) {
        // Same scheme as phoneNumAddSpace, but it groups digits in fours.
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int spaceCountBefore = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                    isChanged = true;
                    return;
                }
                isChanged = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceCountBefore = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCountBefore++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    for (int i = 0; i < buffer.length(); i++) {
                        if (buffer.charAt(i) == ' ') {
                            buffer.deleteCharAt(i--);
                        }
                    }
                    int index = 0;
                    int offset = 0;
                    while (index < buffer.length()) {
                        // Spaces at 4, 9, 14 and 19 give groups of four: the 19 digits
                        // "1234567890123456789" become "1234 5678 9012 3456 789". No space is
                        // added after index 19, so any further digits extend the last group.
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            offset++;
                        }
                        index++;
                    }
                    if (offset > spaceCountBefore) {
                        location += (offset - spaceCountBefore);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

}
