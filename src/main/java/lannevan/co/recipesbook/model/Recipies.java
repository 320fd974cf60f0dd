/*
 * Plain data holder for one recipe: five string fields, each read and written only through its own
 * getter and setter with no checks, so any field stays null until it is set.
 */
package lannevan.co.recipesbook.model;

import java.io.Serializable;

/**
 * Java serialization can write and restore instances because the class implements Serializable and
 * every field is a String, which is itself serializable.
 */
public class Recipies implements Serializable {

    private String cat_id;
    private String recepie_name;
    private String recepie_image;
    private String recep_id;
    private String recepie_display;

    public String getRecepie_display() {
        return recepie_display;
    }

    public void setRecepie_display(String recepie_display) {
        this.recepie_display = recepie_display;
    }

    public String getRecep_id() {
        return recep_id;
    }

    public void setRecep_id(String recep_id) {
        this.recep_id = recep_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getRecepie_name() {
        return recepie_name;
    }

    public void setRecepie_name(String recepie_name) {
        this.recepie_name = recepie_name;
    }

    public String getRecepie_image() {
        return recepie_image;
    }

    public void setRecepie_image(String recepie_image) {
        this.recepie_image = recepie_image;
    }
}
