/*
 * Mutable holder filled through setters; its field names match the keys of the category JSON that
 * StubServer builds.
 */
package lannevan.co.recipesbook.model;

import java.util.ArrayList;

/**
 * One recipe category as the server sends it, with the recipes that belong to it.
 */
public class NewsFeeds {

    private String cat_id;
    private String cat_name;
    private String cat_image;
    /**
     * Stays null until setReciepes is called; the getter hands back that same list, so changes
     * made through it show here.
     */
    private ArrayList<Recipies> reciepes;

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }

    public ArrayList<Recipies> getReciepes() {
        return reciepes;
    }

    public void setReciepes(ArrayList<Recipies> reciepes) {
        this.reciepes = reciepes;
    }
}
