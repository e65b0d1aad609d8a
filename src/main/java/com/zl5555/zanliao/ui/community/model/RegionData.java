/*
 * Models one node of a region tree: each RegionData has a value, a label, a position and an
 * optional list of child nodes of the same type. readAssetsRegionData loads the whole tree from
 * the RegionAll.json asset by reading it into one string and letting fastjson map that JSON array
 * onto RegionData objects. toString returns the label, so anything that displays a node through
 * toString shows its label.
 */
package com.zl5555.zanliao.ui.community.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据
 */
public class RegionData {

    private String value;
    private String label;

    /**
     * Starts at -1 and changes only through setPosition; this class never updates it itself.
     */
    private int position = -1;

    private List<RegionData> children;

    public RegionData() {
    }

    public RegionData(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<RegionData> getChildren() {
        return children;
    }

    public void setChildren(List<RegionData> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * 读取json数据文件解析封装为对象
     */
    public static List<RegionData> readAssetsRegionData(Context context) {
        // Starts as an empty list so that a failed read returns an empty list instead of null.
        List<RegionData> regionDataList = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            StringBuffer sb = new StringBuffer();
            String str = null;
            InputStream is = context.getAssets().open("RegionAll.json");
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            bufferedReader = new BufferedReader(isr);
            // readLine drops the line breaks, so lines are joined with no separator; that is
            // harmless for JSON, where line breaks count only as whitespace.
            while ((str = bufferedReader.readLine()) != null) {
                sb.append(str);
            }
            regionDataList = JSON.parseArray(sb.toString(), RegionData.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Null when the asset could not be opened; closing the BufferedReader also closes the
            // reader and stream beneath it.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return regionDataList;
    }
}
