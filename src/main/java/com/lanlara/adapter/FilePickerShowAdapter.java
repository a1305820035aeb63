/*
 * Lists the files already chosen, each row with a delete button. Binding fills in a missing File
 * from the path, and a missing or empty name from the file's name, by writing them into the
 * entity. Delete removes the entity from the list given to the constructor, then tells
 * OnDeleteListener the removed index, then rebinds every row. Row taps go to
 * OnFileItemClickListener with the current adapter position.
 */
package com.lanlara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanlara.R;
import com.lanlara.model.FileEntity;

import java.io.File;
import java.util.ArrayList;

public class FilePickerShowAdapter extends RecyclerView.Adapter<FilePickerShowAdapter.FileShowViewHolder> {
    /**
     * This is the caller's own list object, not a copy, so deletions made here are seen by whoever
     * passed it in.
     */
    private ArrayList<FileEntity> dataList;

    private Context context;

    private OnDeleteListener deleteListener;

    private OnFileItemClickListener itemClickListener;

    public FilePickerShowAdapter(Context _context, ArrayList<FileEntity> _dataList) {
        this.context = _context;
        this.dataList = _dataList;
    }

    @Override
    public void onBindViewHolder(final FileShowViewHolder holder, int position) {

        FileEntity entity = dataList.get(position);
        // These fill-ins are stored on the entity, so later binds of the same item skip them.
        if (entity.getFile() == null) {
            entity.setFile(new File(entity.getPath()));
        }
        if (entity.getName() == null || entity.getName().equals("")) {
            entity.setName(entity.getFile().getName());
        }
        holder.nameText.setText(entity.getName());
        // The detail text is whatever size string the entity already holds; nothing is measured
        // here.
        holder.detailText.setText(entity.getSize());
        // Any image request still attached to this recycled icon is cancelled before the new icon
        // or thumbnail is set.
        Glide.with(context).clear(holder.typeIcon);
        if (entity.getFileType() != null) {
            if (entity.getFileType().getTitle().equals("IMG")) {
                Glide.with(context).load(new File(entity.getPath())).into(holder.typeIcon);
            } else {
                holder.typeIcon.setImageResource(entity.getFileType().getIconStyle());
            }

        } else {
            holder.typeIcon.setImageResource(R.mipmap.file_picker_def);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION (-1) occurs while the holder is being removed or the adapter is
                // updating. Returning here avoids calling remove(-1), which would throw.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entity is removed before the listener runs, so onDelete sees the already
                // shortened list. pos is the index the item had before removal; deleting the
                // second of three rows reports 1 and leaves two items.
                dataList.remove(pos);
                if (deleteListener != null) {
                    deleteListener.onDelete(pos);
                }
                // A full refresh rebinds every row, so each holder's click handlers and positions
                // match the shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public FileShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_picker_show, parent, false);
        return new FileShowViewHolder(view);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    public void setOnItemClickListener(OnFileItemClickListener mOnItemClickListener) {
        this.itemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holder for item_file_picker_show rows; it adds the delete button that the shared
     * FilePickerViewHolder lacks.
     */
    class FileShowViewHolder extends RecyclerView.ViewHolder {

        private ImageView typeIcon;
        private ImageView deleteButton;
        private TextView nameText;
        private TextView detailText;

        public FileShowViewHolder(View itemView) {
            super(itemView);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            detailText = (TextView) itemView.findViewById(R.id.tv_detail);

        }
    }

}
