/*
 * Plain data holder for an attribute of a post and its terms. Terms reuse the same class, so an
 * attribute and its terms form a tree.
 */
package com.obvomex.baselibrary.custompages;

import java.util.ArrayList;

/** An attribute of a post (or one of its terms) shown in an attributes block. */
public class AMSAttributeData {
    private String aid;
    private String label;
    private String imageLink;
    private String identifier;
    /**
     * Starts as an empty list rather than null, so getTerms returns null only after
     * setTerms(null). getTerms hands out this list itself, not a copy.
     */
    private ArrayList<AMSAttributeData> terms = new ArrayList<>();

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public ArrayList<AMSAttributeData> getTerms() {
        return terms;
    }

    public void setTerms(ArrayList<AMSAttributeData> terms) {
        this.terms = terms;
    }
}
