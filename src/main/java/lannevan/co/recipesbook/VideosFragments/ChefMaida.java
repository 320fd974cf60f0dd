package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Maida's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefMaida extends MiscChefs {

    @Override
    String query() {
        return "chef%20maida";
    }
}
