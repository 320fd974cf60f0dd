package lannevan.co.recipesbook.VideosFragments;

/**
 * Lists Chef Tahira Mateen's videos from the YouTube search, page by page, as MiscChefs does.
 */
public class ChefTahiraMateen extends MiscChefs {

    @Override
    String query() {
        return "chef%20tahira%20mateen";
    }
}
