package com.calbenex.app.model;

import android.view.View;

/**
 * A section header of the home list: its title and what its see-more view does.
 */
public class Category {

    private String catName;
    private View.OnClickListener clickListener;

    public Category(String catName, View.OnClickListener clickListener) {
        this.catName = catName;
        this.clickListener = clickListener;
    }

    public String getCatName() {
        return catName;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
