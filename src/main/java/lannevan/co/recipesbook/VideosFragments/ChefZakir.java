package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Zakir's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefZakir extends MiscChefs {

    @Override
    String query() {
        return "chef%20zakir";
    }
}
