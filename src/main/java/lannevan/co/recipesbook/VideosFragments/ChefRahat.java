package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Rahat's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefRahat extends MiscChefs {

    @Override
    String query() {
        return "chef%20rahat";
    }
}
