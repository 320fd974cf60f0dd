/*
 * Each test starts on the category list and waits for its three rows from the recipes stub; clicks
 * on pictures then open a category's recipes in place of the categories, or start
 * DetailedActivity, whose intent is built into a real activity to check what it shows.
 */
package lannevan.co.recipesbook.fregments;

import static lannevan.co.recipesbook.Screen.texts;
import static lannevan.co.recipesbook.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import java.util.Arrays;

import lannevan.co.recipesbook.DetailedActivity;
import lannevan.co.recipesbook.MainActivity;
import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The categories, a category's recipes, a recipe's detail and back, against the recipes server stub
 * (stubs/recipes.tsv).
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    MainActivity activity;

    @Before
    public void startOnCategories() throws InterruptedException {
        activity = Screen.start();
        // Rows appear only after the stub answers and the list lays out, hence the wait.
        waitFor(() -> categories().getChildCount() == 3);
    }

    RecyclerView categories() {
        return activity.findViewById(R.id.recyclerview);
    }

    RecyclerView recipes() {
        return activity.findViewById(R.id.recycler_recipies);
    }

    @Test
    public void startListsCategoriesWithAndWithoutRecipes() {
        assertEquals("All Recipes", activity.getTitle());
        assertEquals(Arrays.asList("Soups", "Desserts", "Drinks"), texts(categories(), R.id.title_view));
        // The spinner is hidden once the answer is shown.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void failedCategoryRequestHidesTheSpinnerAndToasts() throws InterruptedException {
        CategoryFregment categories = new CategoryFregment();
        // The url is set before the commit, so the fragment's first request goes to a .invalid
        // host that never resolves.
        categories.url = "http://unknown.invalid/recepie_app/recepie.php";
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, categories).commit();
        waitFor(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void categoryPictureOpensItsRecipesInTwoColumns() throws InterruptedException {
        // Picture of the first category, Soups, which holds two recipes.
        categories().getChildAt(0).findViewById(R.id.thumbnail).performClick();
        waitFor(() -> recipes() != null && recipes().getChildCount() == 2);
        assertEquals("Soups", activity.getTitle());
        // Recipes are laid out in a grid of two columns.
        assertEquals(2, ((GridLayoutManager) recipes().getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Chicken Corn Soup", "Hot and Sour Soup"), texts(recipes(), R.id.text_title));
    }

    @Test
    public void recipePictureOpensItsDetail() throws InterruptedException {
        // The second category, Desserts, holds a single recipe.
        categories().getChildAt(1).findViewById(R.id.thumbnail).performClick();
        waitFor(() -> recipes() != null && recipes().getChildCount() == 1);
        recipes().getChildAt(0).findViewById(R.id.pictureDisplay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailedActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is fed to a built DetailedActivity so its extras reach the detail
        // screen.
        DetailedActivity detail = Robolectric.buildActivity(DetailedActivity.class, intent).setup().get();
        assertEquals("Chocolate Cake", ((TextView) detail.findViewById(R.id.detail_name)).getText().toString());
        ImageView image = detail.findViewById(R.id.detail_image);
        // cake.png is 160 pixels wide, the placeholder 48
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 160);
    }

    @Test
    public void backFromRecipesShowsCategoriesAgain() throws InterruptedException {
        // Counted before the recipes list opens, so the last wait compares with the dispatchers
        // already running, including those of the shared queue.
        long volleyThreads = volleyThreads();
        categories().getChildAt(0).findViewById(R.id.thumbnail).performClick();
        waitFor(() -> recipes() != null && recipes().getChildCount() == 2);
        Screen.pressBack(activity);
        // The categories return with their three rows and the title goes back.
        waitFor(() -> recipes() == null && categories().getChildCount() == 3);
        assertEquals("All Recipes", activity.getTitle());
        // the list left behind has let its request threads go
        waitFor(() -> volleyThreads() == volleyThreads);
    }

    /**
     * Volley's NetworkDispatcher is a Thread subclass; this counts the live ones across the
     * process.
     */
    static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }
}
