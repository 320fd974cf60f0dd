/*
 * Hands the API key to the player view with this activity as listener; once the view is ready, the
 * video id from the starting intent is loaded, and if initialization fails a long toast shows the
 * reason.
 */
package lannevan.co.recipesbook;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import lannevan.co.recipesbook.utils.Config;

/**
 * Plays the video named by the extra videoId in YouTube's player.
 */
public class VideoPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ((YouTubePlayerView) findViewById(R.id.youtube_view)).initialize(Config.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // A restored player resumes the video it already had, so loading only on a fresh start
        // keeps playback from restarting.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra("videoId"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        Toast.makeText(this, "Could not start the YouTube player: " + result, Toast.LENGTH_LONG).show();
    }
}
