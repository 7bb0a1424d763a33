/*
 * Holds one filter attribute: its id, label and icon name, all the values it offers, and the
 * subset that is selected. Both lists start empty rather than null. It can copy itself, so a
 * screen can change the copy's lists without touching this instance.
 */
package app.dortevan.android.network.models;

import app.dortevan.android.network.response.Values;
import java.util.ArrayList;

/** One filter attribute (taxonomy): its values and the ones selected. */
public class AttributeValues {
    private String aId;
    private String aLabel;
    private String aIconName;
    private ArrayList<Values> attributeList = new ArrayList<>();
    private ArrayList<Values> selectedAttributeList = new ArrayList<>();

    public String getAId() { return aId; }
    public void setAId(String aId) { this.aId = aId; }
    public String getALabel() { return aLabel; }
    public void setALabel(String aLabel) { this.aLabel = aLabel; }
    public String getAIconName() { return aIconName; }
    public void setAIconName(String aIconName) { this.aIconName = aIconName; }
    public ArrayList<Values> getAttributeList() { return attributeList; }
    public void setAttributeList(ArrayList<Values> attributeList) { this.attributeList = attributeList; }
    public ArrayList<Values> getSelectedAttributeList() { return selectedAttributeList; }
    public void setSelectedAttributeList(ArrayList<Values> selectedAttributeList) { this.selectedAttributeList = selectedAttributeList; }

    /**
     * Copies the strings directly and rebuilds both lists with new Values objects. Adding or
     * removing entries on the copy therefore leaves this instance's lists unchanged.
     */
    public AttributeValues deepCopy() {
        AttributeValues copy = new AttributeValues();
        copy.aId = aId;
        copy.aLabel = aLabel;
        copy.aIconName = aIconName;
        copy.attributeList = copyValues(attributeList);
        copy.selectedAttributeList = copyValues(selectedAttributeList);
        return copy;
    }

    /**
     * Builds each new entry from its id and name alone. A null list yields an empty list, so a
     * copy's lists are never null. Package-private, so only this package can call it.
     */
    static ArrayList<Values> copyValues(java.util.List<Values> list) {
        ArrayList<Values> copy = new ArrayList<>();
        if (list != null) {
            for (Values v : list) copy.add(new Values(v.getId(), v.getName()));
        }
        return copy;
    }
}
