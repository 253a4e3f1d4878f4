/*
 * Shows a grid of picked photo Uris and, while fewer than six are held, one add tile after the
 * last photo. The caller replaces the whole list through setDataArray and receives taps through
 * onListener: deleteItem with the position when a photo's delete icon is tapped, and onListener
 * when the add tile is tapped. The adapter never changes the list itself, so removing or adding
 * photos happens in the caller, which then passes the list back.
 */
package com.belvalia.ptrider.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvalia.ptrider.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemAdapter extends RecyclerView.Adapter<PhotoItemAdapter.ViewHolder> {


    /**
     * Starts empty, so before any setDataArray call the grid shows only the add tile.
     */
    private List<Uri> dataArray = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    public PhotoItemAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void setDataArray(List<Uri> array){
        this.dataArray = array;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while there are fewer than six photos. For example, 3
        // photos give 4 items with the tile at position 3, and 6 photos give exactly 6 items and
        // no tile.
        if (dataArray.size()<6){
            return dataArray.size()+1;
        }
        else {
            return dataArray.size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the add tile hides its delete icon.
        if (dataArray.size()<6 && position == dataArray.size()){
            holder.delete_imageView.setVisibility(View.GONE);
        }else {
            holder.delete_imageView.setVisibility(View.VISIBLE);

        }
        // A position equal to the list size is the add tile. With 6 photos that position never
        // occurs, so every cell loads its Uri.
        if (dataArray.size()>0 && position != dataArray.size()){
            Glide.with(mContext).load(dataArray.get(position)).into(holder.add_imageView);
        }else {
            holder.add_imageView.setImageDrawable(mContext.getDrawable(R.drawable.addbtn));
        }

        holder.delete_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){

                    listener.deleteItem(position);
                }
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on the add tile is reported. Taps on a photo cell outside its delete
                // icon do nothing.
                if (dataArray.size()<6 && position == dataArray.size()){

                   if (listener != null)listener.onListener();
                }


            }
        });
    }

    private onListener listener;
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        void onListener();
        void deleteItem(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        View contentView;
        ImageView add_imageView;
        ImageView delete_imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            add_imageView = itemView.findViewById(R.id.add_imageView);
            delete_imageView = itemView.findViewById(R.id.delete_imageView);

        }
    }

}
