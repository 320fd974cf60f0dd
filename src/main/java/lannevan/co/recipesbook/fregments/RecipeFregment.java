/*
 * Shows one category's recipes in a two-column grid. setRecipiesArrayList must run before the
 * fragment is committed, as CategoryFregment does. It stores the list both in a field and in the
 * arguments Bundle. onCreateView then reads the list back from the arguments when they exist and
 * binds it to a RecipieAdapter. onResume takes over the back key so that releasing it swaps a
 * fresh CategoryFregment into the frame container and resets the activity title.
 */
package lannevan.co.recipesbook.fregments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.adapter.RecipieAdapter;
import lannevan.co.recipesbook.model.Recipies;

public class RecipeFregment extends Fragment {

    /**
     * Starts empty, so the adapter still gets a non-null list when no arguments were set.
     */
    ArrayList<Recipies> recipiesArrayList = new ArrayList<>();
    RecipieAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Recipies recipies;
    ProgressBar progressView;
    private AdView mAdView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fregment_recipes, container, false);
        progressView = view.findViewById(R.id.progress_view);
        recyclerView = view.findViewById(R.id.recycler_recipies);

        // Banner ad stays hidden until it has loaded
        mAdView = view.findViewById(R.id.ad_view);
        mAdView.setVisibility(View.GONE);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        mAdView.loadAd(adRequestBanner);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        if (getArguments() != null) {
            // Unchecked cast: it relies on setRecipiesArrayList having stored an
            // ArrayList<Recipies> under the "recipies" key.
            recipiesArrayList = (ArrayList<Recipies>) getArguments().getSerializable("recipies");
        }
        adapter = new RecipieAdapter(getActivity(),recipiesArrayList);
        // Tells the RecyclerView that adapter changes never alter its own size, which lets it skip
        // layout passes.
        recyclerView.setHasFixedSize(true);
        Log.e("Check","Data" + recipiesArrayList);
        // No network load happens here, because the data arrives already parsed, so the progress
        // view is hidden at once.
        progressView.setVisibility(View.INVISIBLE);
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Keeps the caller's list object itself rather than copying its elements. The arguments hold it
     * too, so a fragment that the system recreates gets the list back.
     */
    public void setRecipiesArrayList(ArrayList<Recipies> incommingrecipiesArrayList){
        recipiesArrayList = incommingrecipiesArrayList;
        Bundle arguments = new Bundle();
        arguments.putSerializable("recipies", incommingrecipiesArrayList);
        setArguments(arguments);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Only the key release is acted on, so one press causes one replacement; returning
                // true consumes the event and keeps the activity's default back handling from also
                // running.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    CategoryFregment categoryFregment = new CategoryFregment();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame,categoryFregment,"RecipeFregment");
                    getActivity().setTitle("All Recipes");
                    fragmentTransaction.commit();

                    return true;
                }

                // Any other key is left for normal handling.
                return false;
            }
        } );
    }
}
