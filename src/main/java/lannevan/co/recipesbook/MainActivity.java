/*
 * Keeps the chosen screen in the static Constants.SELECTED_TYPE rather than in the activity, so
 * the choice outlives this instance, and reads it again both on creation and after every menu pick
 * to rebuild R.id.frame.
 */
package lannevan.co.recipesbook;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import lannevan.co.recipesbook.fregments.CategoryFregment;
import lannevan.co.recipesbook.fregments.VideoCateogryFragment;
import lannevan.co.recipesbook.utils.Constants;

/**
 * Launcher. R.id.frame holds the recipe categories or the video tiles, as Constants.SELECTED_TYPE
 * names; the options menu switches between them.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showSelectedType();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than R.id.videos selects the recipes.
        Constants.SELECTED_TYPE = item.getItemId() == R.id.videos
                ? Constants.SELECTED_TYPE_VIDEOS : Constants.SELECTED_TYPE_RECIPIES;
        showSelectedType();
        return true;
    }

    private void showSelectedType() {
        boolean videos = Constants.SELECTED_TYPE.equals(Constants.SELECTED_TYPE_VIDEOS);
        setTitle(videos ? "Videos" : "All Recipes");
        // Builds a new fragment on each call and replaces whatever R.id.frame holds, even a
        // fragment the framework restored, since onCreate calls this every time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, videos ? new VideoCateogryFragment() : new CategoryFregment())
                .commit();
    }
}
