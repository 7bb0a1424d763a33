package app.dortevan.android.network.models;

import app.dortevan.android.network.response.Values;
import java.util.ArrayList;
import java.util.List;

/** The post filter: attribute selections, categories and tags, and whether the list was opened from a category or tag. */
public class ValueListFilter {
    private ArrayList<AttributeValues> attributeList = new ArrayList<>();
    private List<Values> categoriesList = new ArrayList<>();
    private List<Values> tagList = new ArrayList<>();
    private boolean formCategory;
    private boolean formTags;

    public ArrayList<AttributeValues> getAttributeList() { return attributeList; }
    public void setAttributeList(ArrayList<AttributeValues> attributeList) { this.attributeList = attributeList; }
    public List<Values> getCategoriesList() { return categoriesList; }
    public void setCategoriesList(List<Values> categoriesList) { this.categoriesList = categoriesList; }
    public List<Values> getTagList() { return tagList; }
    public void setTagList(List<Values> tagList) { this.tagList = tagList; }
    public boolean getFormCategory() { return formCategory; }
    public boolean isFormCategory() { return formCategory; }
    public void setFormCategory(boolean formCategory) { this.formCategory = formCategory; }
    public boolean getFormTags() { return formTags; }
    public boolean isFormTags() { return formTags; }
    public void setFormTags(boolean formTags) { this.formTags = formTags; }

    public ValueListFilter deepCopy() {
        ValueListFilter copy = new ValueListFilter();
        ArrayList<AttributeValues> attributes = new ArrayList<>();
        if (attributeList != null) {
            for (AttributeValues a : attributeList) attributes.add(a.deepCopy());
        }
        copy.attributeList = attributes;
        copy.categoriesList = AttributeValues.copyValues(categoriesList);
        copy.tagList = AttributeValues.copyValues(tagList);
        copy.formCategory = formCategory;
        copy.formTags = formTags;
        return copy;
    }
}
