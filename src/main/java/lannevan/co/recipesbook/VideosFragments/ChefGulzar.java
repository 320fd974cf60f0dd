package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Gulzar's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefGulzar extends MiscChefs {

    @Override
    String query() {
        return "chef%20gulzar";
    }
}
