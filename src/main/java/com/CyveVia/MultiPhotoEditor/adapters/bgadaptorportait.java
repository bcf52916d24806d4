/*
 * Binds a list of frame entries to thumbnail cells in a RecyclerView and forwards taps to one
 * listener that the screen sets. onCreateViewHolder inflates item_frame and finds its thumbnail
 * once per holder. onBindViewHolder loads the entry's drawable and attaches a click listener that
 * reports the drawable id and the entry's stored position.
 */
package com.CyveVia.MultiPhotoEditor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CyveVia.MultiPhotoEditor.R;
import com.CyveVia.MultiPhotoEditor.model.frameslist;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * The frame grid: one thumbnail cell per frameslist item. A tap reports the item's thumbnail
 * drawable and its position. The native ad list is the screens' own; the ad stand-in fills none.
 */
public class bgadaptorportait extends RecyclerView.Adapter<bgadaptorportait.FrameHolder> {

    public interface OnRecyclerViewItemClickListener {
        /**
         * resid is the thumbnail's drawable id, and position is the value stored in the
         * frameslist, not the adapter position of the cell.
         */
        void onItemClick(View view, int resid, int position);
    }

    private final Context context;
    /**
     * Held as Object, but every element must be a frameslist, because onBindViewHolder casts each
     * one.
     */
    private final List<Object> frames;
    private OnRecyclerViewItemClickListener listener;

    public bgadaptorportait(Context context, List<Object> frames, List<NativeAd> nativeAds) {
        this.context = context;
        this.frames = frames;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrameHolder(LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
        frameslist item = (frameslist) frames.get(position);
        holder.thumbnail.setImageResource(item.getImage());
        // Set on every bind because holders are reused for other entries, and each listener
        // captures the item of its own bind. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item.getImage(), item.getPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;

        FrameHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }
}
