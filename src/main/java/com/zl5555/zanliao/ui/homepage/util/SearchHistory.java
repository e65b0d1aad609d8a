/*
 * Keeps up to 20 search terms, newest first, in one SharedPreferences string where each term is
 * followed by a comma. saveSearchHistory reads and splits that string, moves the new term to the
 * front, trims the list and writes it back with commit. getSearchHistory splits the same string
 * into a list, and ClectHistory empties it. All three use the same preference file and key, so the
 * comma format must match between the writer and the reader.
 */
package com.zl5555.zanliao.ui.homepage.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory {

    private static final String PREFERENCE_NAME = "superservice_ly";
    private static final String SEARCH_HISTORY = "linya_history";

    public static void saveSearchHistory(Context context, String value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
         if(TextUtils.isEmpty(value)){
            return;
        }

        String read = sharedPreferences.getString(SEARCH_HISTORY, "");
        // String.split drops trailing empty strings, so the comma after the last stored term adds
        // no empty entry.
        String[] splits = read.split(",");
        List<String> strings = new ArrayList<>(Arrays.asList(splits));

        SharedPreferences.Editor editor = sharedPreferences.edit();

        if(strings.size() > 0){

            // Removes at most one earlier copy of the term, so a repeated search moves to the
            // front instead of being listed twice; break is needed because removal shifts the
            // later indices.
            for (int i = 0; i < strings.size(); i++) {
                if(value.equals(strings.get(i))){
                    strings.remove(i);
                    break;
                }
            }

            strings.add(0, value);
            // Each call adds at most one term, so one removal is enough: 20 stored terms plus a
            // new one makes 21, and the oldest, at the end, is dropped.
            if(strings.size() > 20){
                strings.remove(strings.size()-1);
            }

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < strings.size(); i++) {
                builder.append(strings.get(i)+",");
            }
            editor.putString(SEARCH_HISTORY, builder.toString());
            // commit writes synchronously and blocks the calling thread until the file is saved.
            editor.commit();
        }else {
            editor.putString(SEARCH_HISTORY, value+",");
            editor.commit();
        }

    }

    /**
     * Returns a new mutable list with the newest term first; changing it does not touch the stored
     * preferences.
     */
    public static List<String> getSearchHistory(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String read = sharedPreferences.getString(SEARCH_HISTORY, "");
        String[] splits = read.split(",");
        List<String> strings = new ArrayList<>(Arrays.asList(splits));

        if(strings.size() == 1){
            if(strings.get(0).equals("")){
                strings.clear();
            }
        }
        return strings;
    }

    public static void ClectHistory(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SEARCH_HISTORY, "");
        editor.commit();
    }

}
