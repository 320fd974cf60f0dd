/*
 * Each test starts MainActivity on recipes, switches to videos through the menu and waits for the
 * tiles; a tile opens a chef's list, whose rows come from the search stub, and waitFor keeps
 * running the main looper until the awaited state appears.
 */
package lannevan.co.recipesbook.VideosFragments;

import static lannevan.co.recipesbook.Screen.texts;
import static lannevan.co.recipesbook.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lannevan.co.recipesbook.MainActivity;
import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.Screen;
import lannevan.co.recipesbook.VideoPlayActivity;
import lannevan.co.recipesbook.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The chef tiles, their videos page by page, playing one, back and a failed request, against the
 * YouTube search stub (stubs/videos.tsv).
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    MainActivity activity;

    @Before
    public void chooseVideos() throws InterruptedException {
        activity = Screen.start();
        shadowOf(activity).clickMenuItem(R.id.videos);
        // The fragment commit runs later on the main looper, so the tiles are awaited rather than
        // looked up at once.
        waitFor(() -> activity.findViewById(R.id.chef_zakir) != null);
    }

    /**
     * Gives null while the tiles are shown, so each wait checks for null before reading the list.
     */
    RecyclerView videos() {
        return activity.findViewById(R.id.recycler_recipies);
    }

    void openTile(int tile, int videoCount) throws InterruptedException {
        activity.findViewById(tile).performClick();
        // The adapter's count is known before rows are laid out, so tests that read rows wait for
        // the child count as well.
        waitFor(() -> videos() != null && videos().getAdapter().getItemCount() == videoCount);
    }

    @Test
    public void videosShowsTheNineChefTiles() {
        List<String> labels = new ArrayList<>();
        for (int tile : new int[] {R.id.chef_zakir, R.id.chef_maida, R.id.chef_gulzar, R.id.Tahira_Mateen,
                R.id.chef_naheed, R.id.chef_rahat, R.id.chef_saadat, R.id.chef_Shahid, R.id.MISC_Chefs}) {
            // Each tile's label is its first child.
            labels.add(((TextView) ((ViewGroup) activity.findViewById(tile)).getChildAt(0)).getText().toString());
        }
        assertEquals(Arrays.asList("Chef Zakir", "Chef Maida", "Chef Gulzar", "Chef Tahira Mateen", "Chef Naheed",
                "Chef Rahat", "Chef Saadat", "Chef Shahid Jutt", "MISC Chefs"), labels);
        // The menu click also wrote the choice into the static field.
        assertEquals(Constants.SELECTED_TYPE_VIDEOS, Constants.SELECTED_TYPE);
    }

    @Test
    public void tileListsItsChefsVideos() throws InterruptedException {
        openTile(R.id.Tahira_Mateen, 2);
        assertEquals("Chef Tahira Mateen", activity.getTitle());
        waitFor(() -> videos().getChildCount() == 2);
        assertEquals(Arrays.asList("Mutton Karahi by Chef Tahira Mateen", "Chef Tahira Mateen Special Biryani"),
                texts(videos(), R.id.txt_item));
    }

    @Test
    public void lastRowLoadsTheNextPageAndTheFinalPageEndsLoading() throws InterruptedException {
        openTile(R.id.MISC_Chefs, 25);
        // the last row bound twice before its next page comes asks for that page once
        MiscChefs chefs = (MiscChefs) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        chefs.loadMore();
        chefs.loadMore();
        videos().scrollToPosition(24);
        // 27 is the 25 rows of the first page plus the 2 rows of the next one.
        waitFor(() -> videos().getAdapter().getItemCount() == 27);
        // Binding the last of the 27 rows asks for more again, but the stub's last answer carried
        // no nextPageToken; the asserts below check that no rows are added and the spinner is
        // hidden.
        videos().scrollToPosition(26);
        waitFor(() -> videos().findViewHolderForAdapterPosition(26) != null);
        // The sleep leaves time for any request started by that bind to come back before idle
        // delivers its answer.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_view).getVisibility());
        assertEquals(27, videos().getAdapter().getItemCount());
    }

    @Test
    public void backFromChefsVideosShowsTheTiles() throws InterruptedException {
        openTile(R.id.chef_zakir, 2);
        Screen.pressBack(activity);
        waitFor(() -> videos() == null && activity.findViewById(R.id.chef_zakir) != null);
    }

    @Test
    public void thumbnailPlaysItsVideo() throws InterruptedException {
        openTile(R.id.chef_rahat, 2);
        waitFor(() -> videos().getChildCount() == 2);
        // The second row's thumbnail should start the player with that row's video id.
        videos().getChildAt(1).findViewById(R.id.imgView).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("rahat2", intent.getStringExtra("videoId"));

        // The stub player view writes the id it was asked to play as its text.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("Playing video rahat2", ((TextView) player.findViewById(R.id.youtube_view)).getText().toString());
    }

    @Test
    public void failedRequestToastsNetworkError() throws InterruptedException {
        openTile(R.id.MISC_Chefs, 25);
        MiscChefs chefs = (MiscChefs) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        // A host under .invalid never resolves, so the next page request fails.
        chefs.startUrl = "https://unknown.invalid/youtube/v3/search";
        chefs.loadMore();
        waitFor(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the 25 rows as they were.
        assertEquals(25, videos().getAdapter().getItemCount());
    }
}
