package lannevan.co.recipesbook.utils;

/**
 * Holds credentials required for youtube api
 */
public class Config {
	
	// Please provide API key below
	public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY"; // provide your own API key

}
