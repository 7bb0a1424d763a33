/*
 * Holds the settings of one block of a custom page or post as a mutable bean: whoever builds the
 * page fills fields through the setters, and whoever draws it reads them through the getters.
 * Which fields apply depends on itemType, but nothing here checks that the fields set fit the
 * type, so unused fields keep their defaults. The three lists start empty and textAlign starts as
 * LEFT. Every other object field starts null, and numbers and flags start at zero and false.
 */
package com.obvomex.baselibrary.custompages;

import com.obvomex.baselibrary.model.AMSColorModel;
import com.obvomex.baselibrary.posts.AMSFilterModel;
import java.util.ArrayList;

/** One block of a custom page or post (Java bean: the page builder calls its setters). */
public class AMSCustomPagesValue {
    /**
     * Null until setItemType is called, so a block can have no type at all.
     */
    private CustomPagesType itemType;
    private String adId;
    private String adName;
    private String imageShape;
    private String link;
    private String imageLink;
    /**
     * Both sizes start at 0f and are stored as given; nothing rejects zero or negative values.
     */
    private float imageHeight;
    private float imageWidth;
    private String textValue;
    private AMSColorModel buttonColor;
    private AMSColorModel textColor;
    private String target;
    /**
     * Starts empty, so getImageList returns a list even if the setter was never called.
     * setImageList stores the caller's list object itself, so later changes to that list show up
     * here.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Column count and aspect ratio are kept as raw text; nothing here parses or checks them.
     */
    private String column;
    private String aspectRatio;
    private boolean centerCrop;
    /**
     * Defaults to LEFT, so a block with no alignment set still has one; setTextAlign(null) would
     * overwrite it with null.
     */
    private PageTextAlign textAlign = PageTextAlign.LEFT;
    private boolean featured;
    private String createdDate;
    private String author;
    /**
     * The category and tag lists start empty like imageList and are also stored by reference.
     */
    private ArrayList<AMSFilterModel> categoryList = new ArrayList<>();
    private ArrayList<AMSFilterModel> tagsList = new ArrayList<>();
    /**
     * Height as text, kept apart from the float imageHeight and imageWidth; nothing here links the
     * two.
     */
    private String heightValue;
    private AMSColorModel color;
    /**
     * Attribute rows start as an empty list; the two flags below default to false.
     */
    private ArrayList<AMSAttributeData> attributeData = new ArrayList<>();
    private boolean attributList;
    private boolean attributeHasIcon;

    /** The kinds of blocks a custom page or post is built from. */
    public enum CustomPagesType {
        /**
         * Sixteen block kinds; a block whose itemType is still null is none of them.
         */
        CUSTOMADS, VIDEO, BUTTON, YOUTUBE_VIDEO, GALLERYPOSTS, HEADING, TEXT, CODE, TITLE, POST_HEADING,
        SEPARATOR, IMAGE, BANNERADS, SPACER, ATTRIBUTES, TAG_LIST
    }

    /**
     * Three alignments; LEFT is the default of the textAlign field.
     */
    public enum PageTextAlign { LEFT, CENTER, RIGHT }

    public CustomPagesType getItemType() {
        return itemType;
    }

    public void setItemType(CustomPagesType itemType) {
        this.itemType = itemType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getImageShape() {
        return imageShape;
    }

    public void setImageShape(String imageShape) {
        this.imageShape = imageShape;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public AMSColorModel getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(AMSColorModel buttonColor) {
        this.buttonColor = buttonColor;
    }

    public AMSColorModel getTextColor() {
        return textColor;
    }

    public void setTextColor(AMSColorModel textColor) {
        this.textColor = textColor;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this block.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    public PageTextAlign getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(PageTextAlign textAlign) {
        this.textAlign = textAlign;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public ArrayList<AMSFilterModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<AMSFilterModel> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<AMSFilterModel> getTagsList() {
        return tagsList;
    }

    public void setTagsList(ArrayList<AMSFilterModel> tagsList) {
        this.tagsList = tagsList;
    }

    public String getHeightValue() {
        return heightValue;
    }

    public void setHeightValue(String heightValue) {
        this.heightValue = heightValue;
    }

    public AMSColorModel getColor() {
        return color;
    }

    public void setColor(AMSColorModel color) {
        this.color = color;
    }

    public ArrayList<AMSAttributeData> getAttributeData() {
        return attributeData;
    }

    public void setAttributeData(ArrayList<AMSAttributeData> attributeData) {
        this.attributeData = attributeData;
    }

    public boolean isAttributList() {
        return attributList;
    }

    public void setAttributList(boolean attributList) {
        this.attributList = attributList;
    }

    public boolean isAttributeHasIcon() {
        return attributeHasIcon;
    }

    public void setAttributeHasIcon(boolean attributeHasIcon) {
        this.attributeHasIcon = attributeHasIcon;
    }
}
