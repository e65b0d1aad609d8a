// Replaces the Umeng share SDK for this build: what every shared medium carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String url;
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", title=" + title + ", description="
                + description + ", thumb=" + (thumb == null ? null : thumb.url) + "}";
    }
}
