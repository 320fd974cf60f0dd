/*
 * Shows recipe categories fetched as JSON over HTTP with Volley, alongside a banner ad and a
 * full-screen interstitial ad. onCreateView wires the ads, binds the adapter to feedsList and then
 * queues one GET request. The response handler turns the "category" array into NewsFeeds objects,
 * each holding its Recipies list, appends them to the list the adapter shares and refreshes it.
 * When a category is tapped, the adapter calls openRecipiesFragment, which hands that category's
 * recipes to a new RecipeFregment. onDestroyView cancels the tagged request and stops the queue
 * created for the view.
 */
package lannevan.co.recipesbook.fregments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.adapter.MyRecyclerAdapter;
import lannevan.co.recipesbook.model.NewsFeeds;
import lannevan.co.recipesbook.model.Recipies;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFregment extends Fragment implements MyRecyclerAdapter.ICategoryItemCallback {

    ProgressBar progressBar;
    RequestQueue requestQueue;
    /**
     * Endpoint expected to answer with a JSON object whose "category" array drives the whole list.
     */
    String url = "http://recipes.example/recepie_app/recepie.php";
    RecyclerView recyclerView;
    MyRecyclerAdapter adapter;
    /**
     * The adapter is given this same list object, so entries appended while parsing appear once
     * notifyDataSetChanged runs.
     */
    List<NewsFeeds> feedsList = new ArrayList<>();
    private AdView mAdView;
    InterstitialAd mInterstitialAd;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fregment_category, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        // The spinner shows from view creation until a response or an error arrives.
        progressBar.setVisibility(View.VISIBLE);
        mInterstitialAd = new InterstitialAd(getActivity());

        // Banner ad stays hidden until it has loaded
        mAdView = view.findViewById(R.id.ad_view);
        // GONE rather than INVISIBLE, so the banner takes no layout space until onAdLoaded makes
        // it visible.
        mAdView.setVisibility(View.GONE);
        AdRequest adRequestBanner = new AdRequest.Builder().build();


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        mAdView.loadAd(adRequestBanner);

        // The ad unit id comes from a string resource and is set before loadAd is called.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Show the interstitial as soon as it has loaded
                showInterstitial();
            }
        });

        // A new queue is created for each view; onDestroyView stops it, so it lives only as long
        // as the view.
        requestQueue = Volley.newRequestQueue(getActivity());
        recyclerView = view.findViewById(R.id.recyclerview);
        // Passing this as the ICategoryItemCallback is how a tap reaches openRecipiesFragment.
        adapter = new MyRecyclerAdapter(getActivity(), feedsList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is hidden before parsing, so it goes away even when the JSON turns
                // out to be malformed.
                progressBar.setVisibility(View.INVISIBLE);
                Log.d("response: ", response);
                try {
                    // A missing key makes getString or getJSONArray throw JSONException, and the
                    // catch below then skips the remaining categories and the notify call.
                    JSONObject mainObj = new JSONObject(response);
                    JSONArray mainList = mainObj.getJSONArray("category");
                    for (int i = 0; i < mainList.length(); i++) {
                        JSONObject jObject = mainList.getJSONObject(i);
                        String cat_id = jObject.getString("cat_id");
                        String cat_name = jObject.getString("cat_name");
                        String cat_image = jObject.getString("cat_image");
                        JSONArray reciepes = jObject.getJSONArray("reciepes");
                        ArrayList<Recipies> recipiesList = new ArrayList<>();
                        for (int j = 0; j < reciepes.length(); j++) {
                            JSONObject recipiesObj = reciepes.getJSONObject(j);
                            Recipies recipies = new Recipies();
                            recipies.setCat_id(recipiesObj.getString("cat_id"));
                            recipies.setRecep_id(recipiesObj.getString("recep_id"));
                            recipies.setRecepie_name(recipiesObj.getString("recepie_name"));
                            recipies.setRecepie_image(recipiesObj.getString("recepie_image"));
                            recipies.setRecepie_display(recipiesObj.getString("recipe_diplay"));
                            recipiesList.add(recipies);
                        }

                        NewsFeeds nFeed = new NewsFeeds();
                        nFeed.setCat_id(cat_id);
                        nFeed.setCat_name(cat_name);
                        nFeed.setCat_image(cat_image);
                        nFeed.setReciepes(recipiesList);
                        // For example, a response with two categories, the first holding three
                        // recipes, adds two NewsFeeds here, and the first carries a three-element
                        // recipe list.
                        feedsList.add(nFeed);
                    }
                    // A single refresh runs after all categories are added, not one per item.
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Something went wrong!");
                error.printStackTrace();
                // The error path also hides the spinner, so it never stays up after the request
                // finishes.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(),"Network Error",Toast.LENGTH_SHORT).show();
            }
        });
        // The fragment itself is the tag, which is what cancelAll(this) in onDestroyView matches
        // against.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
        return view;

    }

    /**
     * The view's request and its queue's threads go with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops a late response from touching views that are already destroyed;
        // stop then ends the queue's threads.
        requestQueue.cancelAll(this);
        requestQueue.stop();
    }

    @Override
    public void openRecipiesFragment(NewsFeeds newsFeeds) {
        RecipeFregment recipeFregment = new RecipeFregment();
        // The recipe list travels through setRecipiesArrayList, which also stores it in the new
        // fragment's arguments.
        recipeFregment.setRecipiesArrayList(newsFeeds.getReciepes());
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // There is no back stack entry here; RecipeFregment handles the back key itself by
        // swapping this fragment back in.
        fragmentTransaction.replace(R.id.frame, recipeFregment, "RecipeFregment");
        fragmentTransaction.commit();
        getActivity().setTitle(newsFeeds.getCat_name());
    }

    /**
     * Called from the interstitial's onAdLoaded, so the ad appears as soon as it is ready; the
     * isLoaded check keeps show from running otherwise.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
