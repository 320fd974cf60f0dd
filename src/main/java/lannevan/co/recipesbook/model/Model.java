/*
 * Holds four strings fixed in the constructor; there are no setters, so a Model does not change
 * after it is built.
 */
package lannevan.co.recipesbook.model;

/**
 * One video from the YouTube search.
 */
public class Model {

    private String videoId;
    private String title;
    private String thumbnails;
    private String publishedAt;

    public Model(String videoId, String title, String thumbnails, String publishedAt) {
        this.videoId = videoId;
        this.title = title;
        this.thumbnails = thumbnails;
        this.publishedAt = publishedAt;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnails() {
        return thumbnails;
    }
}
