package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Saadat's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefSaadat extends MiscChefs {

    @Override
    String query() {
        return "chef%20saadat";
    }
}
