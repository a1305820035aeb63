/*
 * Draws one row of the chooser list from im_item_sdcard_file, showing either a directory (icon and
 * name) or a file (type icon, shortened name, formatted size and checkbox). The adapter creates a
 * row once and calls bind each time it is reused. bind sets every view's visibility, so a row
 * recycled from the other kind still shows correctly.
 */
package com.garlanix.tg.im.component.filechooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.im.R;

import java.util.List;

public class SDCardFileItem extends RelativeLayout {

    private static final String tag = SDCardFileItem.class.getSimpleName();

    private Context context;

    private TextView sizeView;
    private TextView nameView;
    private ImageView fileIconView;
    private ImageView dirIconView;
    private TextView dirNameView;
    public CheckBox checkBox;

    public SDCardFileItem(Context context) {
        super(context);
        if (context == null) {
            throw new IllegalArgumentException("invalid argument on " + tag);
        }
        this.context = context;
        initViews();
    }



    private void initViews() {
        // Inflates with this as the parent, so the layout's views attach under this
        // RelativeLayout.
        View view = ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.im_item_sdcard_file, this);

        sizeView = (TextView) view.findViewById(R.id.item_file_size);
        nameView = (TextView) view.findViewById(R.id.item_file_name);
        fileIconView = (ImageView) view.findViewById(R.id.item_file_icon);
        dirIconView = (ImageView) view.findViewById(R.id.item_dir_icon);
        dirNameView = (TextView) view.findViewById(R.id.item_dir_name);
        checkBox = (CheckBox) view
                .findViewById(R.id.item_file_select_checkbox);
    }

    /**
     * Sets the entry's flag when any FileData path equals its path ignoring case; nothing here
     * clears the flag, so an earlier true stays true.
     */
    private void markSelected(FileInfo fileInfo, List<FileData> ioms) {
        if (ioms != null) {
            for (FileData iom : ioms) {
                if (iom.getFilePath().equalsIgnoreCase(fileInfo.getPath()))
                    fileInfo.setSelected(true);
            }
        }
        // The checkbox follows the FileInfo flag, not the list alone.
        checkBox.setChecked(fileInfo.isSelected());
    }

    private void setFileIcon(FileInfo fileInfo) {
        fileIconView.setImageResource(FileHelper.getFileIconRes(fileInfo.getFileType()));
    }

    public void bind(FileInfo fileInfo, List<FileData> ioms) {
        boolean isDir = fileInfo.isDirectory();
        if(isDir) {
            sizeView.setVisibility(View.GONE);
            fileIconView.setVisibility(View.GONE);
            nameView.setVisibility(View.GONE);
            // Directory rows show no size and no checkbox.
            checkBox.setVisibility(View.GONE);

            dirIconView.setVisibility(View.VISIBLE);
            dirNameView.setVisibility(View.VISIBLE);
            dirNameView.setText(fileInfo.getName());
        } else {
            sizeView.setVisibility(View.VISIBLE);
            fileIconView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);

            dirIconView.setVisibility(View.GONE);
            dirNameView.setVisibility(View.GONE);

            // Width limit 26, with ideographs counted double; more than 8 ideographs shortens the
            // head to 6 characters instead of 9, and the tail is always the last 7.
            nameView.setText(FileHelper.ellipsizeName(fileInfo.getName(),26,8,4,7));
            sizeView.setText(FileHelper.formatFileSize(fileInfo.getSize()));
            setFileIcon(fileInfo);
            // Only file rows mark a selection; directory rows hide the checkbox.
            markSelected(fileInfo, ioms);
        }
    }
}
