/*
 * Supplies video rows to a RecyclerView, each showing a Model's title and thumbnail. Tapping a
 * thumbnail opens VideoPlayActivity with that video's id. Binding the final row calls the LoadMore
 * listener, which lets the owner append the next page to the same list and refresh.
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

import lannevan.co.recipesbook.Interface.LoadMore;
import lannevan.co.recipesbook.R;
import lannevan.co.recipesbook.VideoPlayActivity;
import lannevan.co.recipesbook.model.Model;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.MyViewHolder> {
    private List<Model> videoList;
    Context mContext;
    private LoadMore loadMoreListner;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_list_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Model video = videoList.get(position);
        holder.title.setText(video.getTitle());

            // Unlike the other adapters, no placeholder is set here, so a recycled row can show
            // its old thumbnail until the new one loads.
            Picasso.with(mContext).load(videoList.get(position).getThumbnails()).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,VideoPlayActivity.class);
                intent.putExtra("videoId",video.getVideoId());
                // FLAG_ACTIVITY_NEW_TASK is needed because mContext can be an application context,
                // as MiscChefs passes one, and starting an activity from a non-activity context
                // requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // Paging is triggered from binding alone. With 25 videos, binding position 24 calls
        // loadMore, and the listener decides whether a request is actually sent.
        if(position == (videoList.size()-1))
        {
            loadMoreListner.loadMore();
        }
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,duration;
        ImageView imageView;
        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_item);
            imageView = view.findViewById(R.id.imgView);
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so items the owner appends show
     * up after notifyDataSetChanged.
     */
    public VideosAdapter(Context mContext, List<Model> videosList, LoadMore loadMoreListner) {
        this.mContext=mContext;
        this.videoList=videosList;
        this.loadMoreListner=loadMoreListner;

    }
}
