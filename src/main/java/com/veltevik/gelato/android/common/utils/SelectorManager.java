/*
 * Helpers over a ViewGroup's direct children: set the selected state on the group and its
 * children, remove every child, or list the children as LinearLayouts. Grandchildren are not
 * visited.
 */
package com.veltevik.gelato.android.common.utils;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectorManager {

    public static void setAllSelected(ViewGroup viewGroup, boolean selected) {
        viewGroup.setSelected(selected);
        for(int i = 0 ; i < viewGroup.getChildCount() ; i++){
            viewGroup.getChildAt(i).setSelected(selected);
        }
    }

    /**
     * Removes index 0 childCount times because the remaining children shift down after each
     * removal. The count is read once before the loop.
     */
    public static void removeAllChildren(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount() ;
        for(int i = 0 ; i < childCount ; i++){
            viewGroup.removeViewAt(0) ;
        }
    }

    /**
     * Every direct child must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static List<LinearLayout> getChildren(ViewGroup viewGroup) {
        List<LinearLayout> children = new ArrayList<>();

        for(int i = 0 ; i < viewGroup.getChildCount() ; i++){
            children.add((LinearLayout)viewGroup.getChildAt(i));
        }

        return children;
    }
}
