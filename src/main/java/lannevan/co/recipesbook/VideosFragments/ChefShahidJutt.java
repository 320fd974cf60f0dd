package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Shahid Jutt's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefShahidJutt extends MiscChefs {

    @Override
    String query() {
        return "chef%20shahid%20jutt";
    }
}
