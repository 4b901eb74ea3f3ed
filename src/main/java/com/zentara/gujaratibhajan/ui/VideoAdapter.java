/*
 * Binds video search items to rows and reports two events. Reaching the end of the list goes to
 * the owning fragment's listener. A row tap records the video as watched and opens the player
 * screen with the item. The list is the one the fragment passed in, so the fragment changes it and
 * calls notifyDataSetChanged to update the rows.
 */
package com.zentara.gujaratibhajan.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentara.gujaratibhajan.R;
import com.zentara.gujaratibhajan.api.model.Item;
import com.zentara.gujaratibhajan.util.SharedData;
import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    /**
     * Called from onBindViewHolder without a null check, so a listener must be set before the
     * first row is bound.
     */
    OnBottomReachedListener onBottomReachedListener;
    private Context context;
    private List<Item> dataVideo;

    public VideoAdapter(Context context, List<Item> dataVideo) {
        this.context = context;
        this.dataVideo = dataVideo;
    }

    @Override
    public VideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_video, parent, false);

        return new VideoAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.MyViewHolder holder, int position) {
        Item videoModel = dataVideo.get(position);

        // Glide loads the high thumbnail asynchronously into the recycled image view.
        String videoThumb = videoModel.getSnippet().getThumbnails().getHigh().getUrl();

        Glide.with(context)
                .load(videoThumb)
                .into(holder.imgVideoThumb);

        holder.txtVideoTitle.setText(videoModel.getSnippet().getTitle());
        holder.txtVideoDesc.setText(videoModel.getSnippet().getDescription());
        // Fires when the last index is bound, for example position 19 of 20 items. Rows are bound
        // as they come on screen, so this is how scrolling to the end asks the fragment for more.
        if (position == dataVideo.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public int getItemCount() {
        return dataVideo.size();
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's context and live list.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout row;
        ImageView imgVideoThumb;
        TextView txtVideoTitle;
        TextView txtVideoDesc;

        MyViewHolder(View view) {
            super(view);

            row = (LinearLayout) view.findViewById(R.id.row_video);
            imgVideoThumb = (ImageView) view.findViewById(R.id.imgVideoThumbnail);
            txtVideoTitle = (TextView) view.findViewById(R.id.txtVideoTitle);
            txtVideoDesc = (TextView) view.findViewById(R.id.txtVideoDesc);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the list at click time,
                    // not the one it was bound with. The watched record is written before the
                    // player starts.
                    SharedData.addWatchedVideo(context, dataVideo.get(getAdapterPosition()).getId().getVideoId(), dataVideo.get(getAdapterPosition()).getSnippet().getTitle());
                    Intent videoPlayer = new Intent(context,YoutubePlayerActivity.class);
                    // The player reads this extra back with getSerializableExtra under the same
                    // "video" key.
                    videoPlayer.putExtra("video", dataVideo.get(getAdapterPosition()));
                    context.startActivity(videoPlayer);
                }
            });
        }
    }
}
