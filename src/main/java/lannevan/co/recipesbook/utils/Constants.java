/*
 * Shared string constants; SELECTED_TYPE is a non-final static that starts with the same value as
 * SELECTED_TYPE_RECIPIES.
 */
package lannevan.co.recipesbook.utils;

public class Constants {

    public static String SELECTED_TYPE="recipies";
    public  static String SELECTED_TYPE_RECIPIES="recipies";
    public  static String SELECTED_TYPE_VIDEOS="videos";
}
