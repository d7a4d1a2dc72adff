package cn.bingoogolapple.androidcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGA's list adapter (not served): rows of one layout, each filled by fillData
 * through a BGAViewHolderHelper.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public final BGAViewHolderHelper helper;

        public Holder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }

    public final int itemLayoutId;
    public List<M> data = new ArrayList<>();

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /**
     * This stub stores any list, null included; the library instead clears its current list when
     * handed a null or empty one.
     */
    public void setData(List<M> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        fillData(holder.helper, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
