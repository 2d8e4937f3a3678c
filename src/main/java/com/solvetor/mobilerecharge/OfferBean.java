/*
 * Holds one offer item: an int id plus name, description, URL, image, price, minQty and an active
 * flag. Price and minQty are strings, so nothing checks them as numbers. itemUrl and isActive have
 * setters only, so this class gives no way to read them back.
 */
package com.solvetor.mobilerecharge;

public class OfferBean {
    /**
     * The only numeric field; it stays 0 until set.
     */
    private int id;
    private String itemName;
    private String itemDescription;
    private String itemUrl;
    private String itemImage;
    private String price;
    private String minQty;
    private boolean isActive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMinQty() {
        return minQty;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
}
