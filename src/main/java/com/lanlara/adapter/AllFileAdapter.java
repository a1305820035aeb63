/*
 * Binds the FileEntity items of one directory listing to item_file_picker rows. Folders get a
 * folder icon, no selection mark and empty detail text. Files get a thumbnail or a type icon, a
 * formatted size and a selected or unselected mark. A row tap passes the holder's current adapter
 * position to the registered OnFileItemClickListener. setListData only swaps the list reference,
 * so the caller has to notify the adapter before the rows change.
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
import com.lanlara.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class AllFileAdapter extends RecyclerView.Adapter<FilePickerViewHolder> {
    private List<FileEntity> listData;
    private Context context;
    private FileFilter fileFilter;

    private OnFileItemClickListener setOnItemClickListener;

    public AllFileAdapter(Context _context, List<FileEntity> _listData, FileFilter _fileFilter) {
        listData = _listData;
        context = _context;
        fileFilter = _fileFilter;
    }

    @Override
    public void onBindViewHolder(final FilePickerViewHolder holder, int position) {

        FileEntity entity = listData.get(position);
        final File fileInfo = entity.getFile();
        holder.nameText.setText(entity.getName());
        // A recycled holder may still have an image load running for an earlier item, so it is
        // cleared first; otherwise that late image could replace the icon set below.
        Glide.with(context).clear(holder.typeIcon);
        if (fileInfo.isDirectory()) {
            holder.typeIcon.setImageResource(R.mipmap.file_picker_folder);
            holder.chooseIcon.setVisibility(View.GONE);
            holder.detailText.setText("");
        } else {
            if (entity.getFileType() != null) {
                // A thumbnail is loaded from the path only for types titled "IMG". Other known
                // types use the type's icon resource, and a null type falls back to
                // file_picker_def.
                if (entity.getFileType().getTitle().equals("IMG")){
                    Glide.with(context).load(new File(entity.getPath())).into(holder.typeIcon);
                }else {
                    holder.typeIcon.setImageResource(entity.getFileType().getIconStyle());
                }
            } else {
                holder.typeIcon.setImageResource(R.mipmap.file_picker_def);
            }
            holder.chooseIcon.setVisibility(View.VISIBLE);
            // The size comes from File.length() and goes through FileUtils.formatFileSize, so a
            // 1536-byte file shows "1.5 KB".
            holder.detailText.setText(FileUtils.formatFileSize(fileInfo.length()));
            if (entity.isSelected()) {
                holder.chooseIcon.setImageResource(R.mipmap.file_choice);
            } else {
                holder.chooseIcon.setImageResource(R.mipmap.file_no_selection);
            }
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time,
                    // because rows can move after binding. During a layout change it can be
                    // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                    setOnItemClickListener.onItemClick(holder.getAdapterPosition());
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
        this.setOnItemClickListener = onItemClickListener;
    }

    public void setListData(List<FileEntity> mListData) {
        // No notify call is made here, so the RecyclerView keeps showing the old rows until the
        // caller notifies it.
        this.listData = mListData;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
