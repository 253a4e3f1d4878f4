/*
 * Lists place names for a region picker in a RecyclerView that has five levels. The shared
 * DataSource.getInstance().selType picks the level. setDataArray swaps in a raw list and refreshes
 * the view. onBindViewHolder casts each element to the model class for the current level, from 0
 * for ProvinceModel to 4 for VillageModel, and shows its name. A row click passes its position to
 * the listener given to setListener. The caller has to change selType and the list together,
 * because an element of the wrong class throws ClassCastException when it is bound.
 */
package com.belvalia.ptrider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.ainfo.AreaModel;
import com.belvalia.ptrider.model.ainfo.CityModel;
import com.belvalia.ptrider.model.ainfo.ProvinceModel;
import com.belvalia.ptrider.model.ainfo.TownModel;
import com.belvalia.ptrider.model.ainfo.VillageModel;
import com.belvalia.ptrider.networking.DataSource;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    /**
     * The list is untyped because the element class depends on selType; it starts empty, so
     * getItemCount returns 0 before any data is set.
     */
    private List dataArray = new ArrayList();

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public AreaAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDataArray(List data) {
        // Stores the caller's list itself, not a copy; data must not be null, since getItemCount
        // calls size on it.
        this.dataArray = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_area, parent, false);
        return new AreaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaAdapter.ViewHolder holder, int position) {

        // selType is read again on every bind; any value other than 0 to 4 sets no text, so the
        // row keeps whatever text its holder showed before.
        if (DataSource.getInstance().selType == 0) {
            ProvinceModel model = (ProvinceModel) dataArray.get(position);
            holder.name_textView.setText(model.getName());
        } else if (DataSource.getInstance().selType == 1) {
            CityModel model = (CityModel) dataArray.get(position);
            holder.name_textView.setText(model.getName());
        } else if (DataSource.getInstance().selType == 2) {
            AreaModel model = (AreaModel) dataArray.get(position);
            holder.name_textView.setText(model.getName());
        } else if (DataSource.getInstance().selType == 3) {
            TownModel model = (TownModel) dataArray.get(position);
            holder.name_textView.setText(model.getName());
        } else if (DataSource.getInstance().selType == 4) {
            VillageModel model = (VillageModel) dataArray.get(position);
            holder.name_textView.setText(model.getName());
        }

        // The listener is read when the click happens, so setListener may be called after binding;
        // position is the value captured when this row was last bound.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.selItem(position);
            }
        });
    }

    /**
     * Caches the row root, which receives clicks, and the name text view so binding does not
     * search the row again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;

        TextView name_textView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;

            name_textView = itemView.findViewById(R.id.name_textView);
        }
    }

    /**
     * Stays null until setListener is called, and clicks are ignored while it is null.
     */
    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        void selItem(int position);
    }
}
