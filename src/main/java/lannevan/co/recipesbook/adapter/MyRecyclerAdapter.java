/*
 * Supplies category rows to a RecyclerView. Each row shows a NewsFeeds name and an image that
 * Picasso loads, with a placeholder shown until the image arrives. Tapping the image passes that
 * NewsFeeds to the ICategoryItemCallback given to the constructor.
 */
package lannevan.co.recipesbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.model.NewsFeeds;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    ICategoryItemCallback iCategoryItemCallback;
    private List<NewsFeeds> feedsList;

    /**
     * Implemented by the screen that owns the list, so that a category tap can open the recipes
     * for that category.
     */
    public interface ICategoryItemCallback {
        void openRecipiesFragment(NewsFeeds newsfeeds);
    }

    public MyRecyclerAdapter(Context context, List<NewsFeeds> feedsList, ICategoryItemCallback iCategoryItemCallback) {
        this.context = context;
        this.feedsList = feedsList;
        this.iCategoryItemCallback = iCategoryItemCallback;
        // The inflater is fetched once here and reused for every row that onCreateViewHolder
        // creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.list_items, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NewsFeeds feeds = feedsList.get(position);
        holder.cat_name.setText(feeds.getCat_name());
        // While the image is loading, and on a recycled row, the placeholder drawable is shown
        // instead of the previous row's image.
        Picasso.with(context)
                .load(feeds.getCat_image())
                .placeholder(R.drawable.placeholder)
                .into(holder.cat_image);
        holder.cat_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the rows still display, but taps on them do nothing.
                if (iCategoryItemCallback != null) {
                    iCategoryItemCallback.openRecipiesFragment(feedsList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, so items the caller adds appear only after a
        // notify call.
        return feedsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView cat_name;
        private ImageView cat_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            cat_name = itemView.findViewById(R.id.title_view);
            cat_image = itemView.findViewById(R.id.thumbnail);
        }
    }
}
