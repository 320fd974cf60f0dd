/*
 * Shows a menu of video categories laid out as tappable rows. onCreateView looks up each of the
 * nine rows by id and attaches a click listener to it. Each listener sets the activity title and
 * replaces whatever fills the frame container with a new instance of that row's fragment. No
 * transaction adds a back stack entry, so the menu is not restored by the system back action. Each
 * row follows the same pattern, so adding one needs a layout id, a field and another copy of the
 * listener block.
 */
package lannevan.co.recipesbook.fregments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.VideosFragments.ChefGulzar;
import lannevan.co.recipesbook.VideosFragments.ChefMaida;
import lannevan.co.recipesbook.VideosFragments.ChefNaheed;
import lannevan.co.recipesbook.VideosFragments.ChefRahat;
import lannevan.co.recipesbook.VideosFragments.ChefSaadat;
import lannevan.co.recipesbook.VideosFragments.ChefShahidJutt;
import lannevan.co.recipesbook.VideosFragments.ChefTahiraMateen;
import lannevan.co.recipesbook.VideosFragments.ChefZakir;
import lannevan.co.recipesbook.VideosFragments.MiscChefs;

public class VideoCateogryFragment extends Fragment {

    /**
     * The nine row fields are assigned and used only inside onCreateView.
     */
    LinearLayout chef_zakir;
    LinearLayout chef_maida;
    LinearLayout chef_gulzar;
    LinearLayout chefTahiraMateen;
    LinearLayout chef_naheed;
    LinearLayout chef_rahat;
    LinearLayout chef_saadat;
    LinearLayout chefShahidJutt;
    LinearLayout miscChefs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout must contain every id looked up below; a missing one makes findViewById
        // return null and the following setOnClickListener call throw.
        View view = inflater.inflate(R.layout.activity_video_category, container, false);
        chef_zakir = view.findViewById(R.id.chef_zakir);
        chef_zakir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is set before the transaction, so it changes even though the swap
                // itself is queued.
                getActivity().setTitle("Chef Zakir");
                // This is the manager this menu fragment belongs to, so replacing R.id.frame
                // removes the menu itself.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ChefZakir chefZakir = new ChefZakir();
                // No tag and no addToBackStack call, unlike the transactions in the recipe
                // fragments, which do pass a tag.
                ft.replace(R.id.frame,chefZakir);
                // commit only schedules the transaction; the replacement runs later on the main
                // thread.
                ft.commit();

            }
        });
        chef_maida = view.findViewById(R.id.chef_maida);
        chef_maida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Chef Maida");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // A fresh instance is made on every tap, so no state carries over between visits.
                ChefMaida chefMaida = new ChefMaida();
                ft.replace(R.id.frame,chefMaida);
                ft.commit();
            }
        });

        chef_gulzar = view.findViewById(R.id.chef_gulzar);
        chef_gulzar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Chef Gulzar");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ChefGulzar chefGulzar = new ChefGulzar();
                ft.replace(R.id.frame,chefGulzar);
                ft.commit();
            }
        });

        // This row's layout id does not follow the field's name, so the two must be kept matched
        // by hand.
        chefTahiraMateen = view.findViewById(R.id.Tahira_Mateen);
        chefTahiraMateen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Chef Tahira Mateen");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ChefTahiraMateen chefTahiraMateen = new ChefTahiraMateen();
                ft.replace(R.id.frame,chefTahiraMateen);
                ft.commit();
            }
        });

        chef_naheed = view.findViewById(R.id.chef_naheed);
        chef_naheed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Chef Naheed");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ChefNaheed chefNaheed = new ChefNaheed();
                ft.replace(R.id.frame,chefNaheed);
                ft.commit();
            }
        });

        chef_rahat = view.findViewById(R.id.chef_rahat);
        chef_rahat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Chef Rahat");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ChefRahat chefRahat = new ChefRahat();
                ft.replace(R.id.frame,chefRahat);
                ft.commit();
            }
        });

        chef_saadat = view.findViewById(R.id.chef_saadat);
        chef_saadat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Chef Saadat");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ChefSaadat chefSaadat = new ChefSaadat();
                ft.replace(R.id.frame,chefSaadat);
                ft.commit();
            }
        });

        // As with the other rows, a tap here sets the title first and then queues the replacement.
        chefShahidJutt = view.findViewById(R.id.chef_Shahid);
        chefShahidJutt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Chef Shahid Jutt");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ChefShahidJutt chefShahidJutt = new ChefShahidJutt();
                ft.replace(R.id.frame,chefShahidJutt);
                ft.commit();
            }
        });
        // The last row follows the same pattern with its own fragment class and title.
        miscChefs = view.findViewById(R.id.MISC_Chefs);
        miscChefs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("MISC Chefs");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                MiscChefs miscChefs = new MiscChefs();
                ft.replace(R.id.frame,miscChefs);
                ft.commit();
            }
        });


        // The listeners hold the fragment and call getActivity when clicked, so they are only
        // meant to fire while the fragment is attached.
        return view;
    }
}
