/*
 * Serializable bean pairing an int image id with an image URL; getId/setId and getUrl/setUrl reach
 * imageId and imageUrl, and the empty constructor leaves them 0 and null.
 */
package com.zalvotia.base;

public class ItemImageUrl extends BaseBean {
    private int imageId;
    private String imageUrl;

    public ItemImageUrl() {
    }

    public ItemImageUrl(int imageId, String imageUrl) {
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return imageId;
    }

    public void setId(int imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return imageUrl;
    }

    public void setUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
