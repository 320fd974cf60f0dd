package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Naheed's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefNaheed extends MiscChefs {

    @Override
    String query() {
        return "chef%20naheed";
    }
}
