/*
 * Supplies recipe tiles to a RecyclerView, each showing a name and a display image that Picasso
 * loads over a placeholder. Tapping a tile's image starts DetailedActivity and sends it that
 * recipe's detail image and name as Intent extras, read from the list at the bound position.
 */
package lannevan.co.recipesbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import lannevan.co.recipesbook.DetailedActivity;
import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.model.Recipies;

public class RecipieAdapter extends RecyclerView.Adapter<RecipieAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Recipies> recipiesList;

    public RecipieAdapter(Context context, List<Recipies> recipiesList) {
        this.context = context;
        this.recipiesList = recipiesList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each recipe is inflated from the grid tile layout list_grid_detail.
        View rootView = inflater.inflate(R.layout.list_grid_detail, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Recipies recipies = recipiesList.get(position);

        holder.recipies_name.setText(recipies.getRecepie_name());
        Picasso.with(context)
                .load(recipies.getRecepie_display())
                .placeholder(R.drawable.placeholder)
                .into(holder.recipies_display);

        // The listener is set again on every bind, so a recycled holder always opens the recipe it
        // currently shows.
        holder.recipies_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent=new Intent(context, DetailedActivity.class);
                // ImgDetail carries getRecepie_image, which is not the getRecepie_display image
                // shown in the tile; the detail screen therefore gets its own picture.
                intent.putExtra("ImgDetail",recipiesList.get(position).getRecepie_image());
                intent.putExtra("nameTitle",recipiesList.get(position).getRecepie_name());
                // The activity is started from the context given to the constructor.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so the grid has as many tiles as the list has
        // recipes.
        return recipiesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView recipies_name;
        private ImageView recipies_display;

        public MyViewHolder(View itemView) {
            super(itemView);
            recipies_name = itemView.findViewById(R.id.text_title);
            recipies_display = itemView.findViewById(R.id.pictureDisplay);
        }
    }
}
