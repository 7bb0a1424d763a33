/*
 * A plain mutable bean that nests its own type through itemList, so one class can hold both parent
 * entries and their children. Every field starts at its Java default: null, 0 or false.
 */
package com.obvomex.baselibrary.posts;

import java.util.List;

/** A filter attribute (with its terms in itemList) or a term, or a category/tag chip. */
public class AMSFilterModel {
    private String itemId;
    private String itemName;
    private int size;
    /**
     * Null until setItemList is called. Nothing here creates a list, so an entry without children
     * can keep null.
     */
    private List<AMSFilterModel> itemList;
    private boolean selected;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<AMSFilterModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<AMSFilterModel> itemList) {
        this.itemList = itemList;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
