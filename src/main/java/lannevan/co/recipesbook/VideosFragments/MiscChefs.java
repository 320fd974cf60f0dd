/*
 * Shows a scrolling list of YouTube search results, fetched 25 at a time, with a banner ad under
 * the list. onCreateView builds the adapter over the shared videoList and sends the first request
 * through WebService, passing this fragment as the OnJsonReturn listener. onJsonReturn appends the
 * parsed items, stores the next page token, rebuilds startUrl and refreshes the adapter. When the
 * adapter binds the last row it calls loadMore, which sends the next request unless one is already
 * running or the last page has arrived. The back key, handled from onResume, swaps in
 * VideoCateogryFragment.
 */
package lannevan.co.recipesbook.VideosFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import lannevan.co.recipesbook.Interface.LoadMore;
import lannevan.co.recipesbook.Interface.OnJsonReturn;
import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.WebService;
import lannevan.co.recipesbook.adapter.VideosAdapter;
import lannevan.co.recipesbook.fregments.VideoCateogryFragment;
import lannevan.co.recipesbook.model.Model;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiscChefs extends Fragment implements OnJsonReturn,LoadMore {
    Context mContext;
    ProgressBar progressView;
    RecyclerView recyclerView;
    VideosAdapter mAdapter;
    /**
     * True from the moment a request is sent until its reply is handled, so binding the last row
     * again during a load does not start a second request.
     */
    boolean loadingMore=false;
    WebService service;
    /**
     * Starts true so the first time the last row is bound a second page can be fetched; it is set
     * false on the final page or after a parse error.
     */
    boolean has_more = true;
    /**
     * The same list instance is handed to mAdapter, so adding to it and then calling
     * notifyDataSetChanged is enough to show new rows.
     */
    List<Model> videoList = new ArrayList<>();
    String nextPageToken="";
    private AdView mAdView;
    /**
     * Built when the fragment is constructed, while nextPageToken is still empty, so the first
     * request asks for the first page of results.
     */
    String startUrl="https://www.googleapis.com/youtube/v3/search?pageToken="+nextPageToken +
            "&part=id,snippet&&maxResults=25&q="+query()+"&type=video&key=YOUR_API_KEY";

    /**
     * The URL-encoded search words; each chef's fragment gives its own.
     */
    String query() {
        return "ary%20zaucooking";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fregment_recipes,container,false);
        // initView must run before callService, because callService uses progressView and
        // mContext, which initView sets.
        initView(view);
        callService();
        // Look up the AdView as a resource and load a request.
        mAdView = view.findViewById(R.id.ad_view);
        // The ad stays hidden until onAdLoaded runs, so an ad that never loads takes no space.
        mAdView.setVisibility(View.GONE);
        AdRequest adRequestBanner=new AdRequest.Builder().build();

        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);

            }
        });

        mAdView.loadAd(adRequestBanner);
        return view;
    }

    private void initView(View view) {
        // The application context is given to the adapter and the service, so neither of them
        // keeps a reference to the activity.
        mContext=getActivity().getApplicationContext();
        mAdapter = new VideosAdapter(getActivity().getApplicationContext(),videoList,this) ;
        progressView=view.findViewById(R.id.progress_view);
recyclerView=view.findViewById(R.id.recycler_recipies);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void loadMore() {
        // Both flags must allow it: for example, while the second page is loading, loadingMore is
        // true and further calls from the adapter are ignored.
        if(has_more && !loadingMore){
            callService();
        }
    }

    private void callService() {
        Log.d("StartUrl",startUrl);
        progressView.setVisibility(View.VISIBLE);
        // Set before the request goes out, so a last-row bind that happens before the reply cannot
        // send a duplicate.
        loadingMore=true;
        service=new WebService(mContext,this,startUrl,"");
    }

    @Override
    public void onJsonReturn(Boolean result, JSONObject jsonObject) {
        progressView.setVisibility(View.INVISIBLE);
        // Cleared for every reply, including a failed one; because has_more stays true on a
        // network error, the next bind of the last row sends the same URL again.
        loadingMore=false;
        if(result){
            try {
                System.out.println("try");
                // The final page has no nextPageToken: its items are still added below, and
                // has_more turns false so no further loads run.
                if(!jsonObject.optString("nextPageToken").isEmpty())
                {
                    nextPageToken=jsonObject.getString("nextPageToken");
                    has_more=true;
                    Log.d("has_more","true");
                }
                else {
                    has_more = false;
                    Log.d("has_more", "false");
                }
                // Next request fetches the following page
                startUrl="https://www.googleapis.com/youtube/v3/search?pageToken="+nextPageToken+
                        "&part=id,snippet&&maxResults=25&q="+query()+"&type=video&key=YOUR_API_KEY";
                // Each item must have snippet.title, id.videoId, snippet.thumbnails.high.url and
                // snippet.publishedAt. If any of these is missing, an exception jumps to the catch
                // block: items read before it stay in the list, but notifyDataSetChanged is
                // skipped.
                JSONArray jsonArray=jsonObject.getJSONArray("items");
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    String title=object.getJSONObject("snippet").getString("title");
                    Log.d("Title",title);
                    String videoId=object.getJSONObject("id").getString("videoId");
                    Log.d("videoId",videoId);
                    String thumbnailUrl=object.getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("high").getString("url");
                    Log.d("thumbnailUrl", thumbnailUrl);
                    String publishedAt=object.getJSONObject("snippet").getString("publishedAt");
                    Log.d("publishedAt", publishedAt);
                    videoList.add(new Model(videoId,title,thumbnailUrl,publishedAt));
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Exception",e.getMessage());
                // After any parse failure no more pages are requested.
                has_more = false;
                Log.d("has_more",""+has_more);
            }
        }
        else{
            Toast.makeText(getActivity(),"Network Error",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus, or it receives no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is acted on, so one press, which delivers both a down and an up
                // event, replaces the fragment once. Returning true consumes the back key, so the
                // activity does not handle it as well.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    VideoCateogryFragment videoCateogryFragment =new VideoCateogryFragment();
                    FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame,videoCateogryFragment,"VideoCateogryFragment");
                    fragmentTransaction.commit();
                    return true;
                }
                return false;
            }
        });
    }
}
