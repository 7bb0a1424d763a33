/*
 * Holds one post list's filter state. deepCopy builds a separate instance with new attribute,
 * category and tag lists. Code can edit that copy while this filter keeps what was applied. It
 * copies the two origin flags as they are.
 */
package app.dortevan.android.network.models;

import app.dortevan.android.network.response.Values;
import java.util.ArrayList;
import java.util.List;

/** The post filter: attribute selections, categories and tags, and whether the list was opened from a category or tag. */
public class ValueListFilter {
    private ArrayList<AttributeValues> attributeList = new ArrayList<>();
    private List<Values> categoriesList = new ArrayList<>();
    private List<Values> tagList = new ArrayList<>();
    private boolean fromCategory;
    private boolean fromTags;

    public ArrayList<AttributeValues> getAttributeList() { return attributeList; }
    /**
     * Setters keep the list they are given, not a copy. A caller that changes its list afterwards
     * changes this filter too. The getters likewise return the live lists.
     */
    public void setAttributeList(ArrayList<AttributeValues> attributeList) { this.attributeList = attributeList; }
    public List<Values> getCategoriesList() { return categoriesList; }
    public void setCategoriesList(List<Values> categoriesList) { this.categoriesList = categoriesList; }
    public List<Values> getTagList() { return tagList; }
    public void setTagList(List<Values> tagList) { this.tagList = tagList; }
    public boolean isFromCategory() { return fromCategory; }
    public void setFromCategory(boolean fromCategory) { this.fromCategory = fromCategory; }
    public boolean isFromTags() { return fromTags; }
    public void setFromTags(boolean fromTags) { this.fromTags = fromTags; }

    public ValueListFilter deepCopy() {
        ValueListFilter copy = new ValueListFilter();
        ArrayList<AttributeValues> attributes = new ArrayList<>();
        // If a setter stored null here, the copy gets an empty list, not null. Each attribute is
        // copied through its own deepCopy.
        if (attributeList != null) {
            for (AttributeValues a : attributeList) attributes.add(a.deepCopy());
        }
        copy.attributeList = attributes;
        copy.categoriesList = AttributeValues.copyValues(categoriesList);
        copy.tagList = AttributeValues.copyValues(tagList);
        copy.fromCategory = fromCategory;
        copy.fromTags = fromTags;
        return copy;
    }
}
