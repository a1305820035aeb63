/*
 * Shows a flat list of FileEntity items in item_file_picker rows. Each row has the name, the MIME
 * type as its detail text, a selection mark, and either an image thumbnail or the type's icon.
 * Unlike the directory adapter, every entity is treated as a file and must carry a FileType. A tap
 * reports the holder's current adapter position to the listener.
 */
package com.lanlara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanlara.R;
import com.lanlara.model.FileEntity;

import java.io.File;
import java.util.List;

public class CommonFileAdapter extends RecyclerView.Adapter<FilePickerViewHolder> {
    private List<FileEntity> data;
    private Context context;

    private OnFileItemClickListener itemClickListener;

    public CommonFileAdapter(Context _context, List<FileEntity> _data) {
        this.context = _context;
        this.data = _data;
    }

    @Override
    public void onBindViewHolder(final FilePickerViewHolder holder, int position) {

        FileEntity entity = data.get(position);
        holder.nameText.setText(entity.getName());
        holder.detailText.setText(entity.getMimeType());
        // getFileType() must not be null here; an entity without a type throws
        // NullPointerException during binding.
        String typestr = entity.getFileType().getTitle();

        if (entity.isSelected()) {
            holder.chooseIcon.setImageResource(R.mipmap.file_choice);
        } else {
            holder.chooseIcon.setImageResource(R.mipmap.file_no_selection);
        }

        if (typestr.equals("IMG")) {
            Glide.with(context).load(new File(entity.getPath())).into(holder.typeIcon);
        } else {
            // Clearing Glide before setting a resource stops an earlier thumbnail load on this
            // recycled view from later overwriting the type icon.
            Glide.with(context).clear(holder.typeIcon);
            holder.typeIcon.setImageResource(entity.getFileType().getIconStyle());
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is taken at click time, so it reflects moves since binding; it
                    // can be NO_POSITION while the layout is updating.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public FilePickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_picker, parent, false);
        return new FilePickerViewHolder(view);
    }

    public void setOnItemClickListener(OnFileItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}
