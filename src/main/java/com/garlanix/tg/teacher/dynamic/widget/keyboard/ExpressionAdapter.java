/*
 * Grid adapter for one page of the emoji panel. Each item is a face name, which FaceEngine maps to
 * a drawable, and each cell is sized so that four rows fill the panel. getView reuses cells
 * through a ViewHolder kept in the view tag. It calls updateSize on every bind, so the grid's
 * parent height is read at that moment.
 */
package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.utils.NumberUtils;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {

    private final static int DEFAULT_HEIGHT_MAX_RATIO = 2;     // 图标最大高度与最小高度的比例

    protected double mItemHeightMaxRatio = DEFAULT_HEIGHT_MAX_RATIO;

    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected int mItemHeight;
    protected final int mDefaultItemHeight;

    public ExpressionAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // Starts at 24dp. The default is copied from this value here, so updateSize resizes the
        // icon only if mItemHeight is changed later.
        mItemHeight = DensityUtils.dip2px(context, 24);
        mDefaultItemHeight = mItemHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_row_expression, null);
            holder = new ViewHolder();
            holder.mEmoticon = (ImageView) convertView.findViewById(R.id.iv_emoticon);
            holder.mRoot = (LinearLayout) convertView.findViewById(R.id.ly_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Names not in the map come back as -1; this includes the empty padding names past the end
        // of the face list. A result that NumberUtils.assemble reduces to zero or below clears the
        // image, so a recycled cell shows nothing.
        Integer res = FaceEngine.getFaceResource(getItem(position));
        if (NumberUtils.assemble(res) <= 0) {
            holder.mEmoticon.setImageDrawable(null);
        } else {
            holder.mEmoticon.setImageResource(res);
        }
        updateSize(holder, parent);

        return convertView;
    }

    /**
     * Sets sizes of view
     */
    protected void updateSize(ViewHolder holder, ViewGroup parent) {
        if (mDefaultItemHeight != mItemHeight) {
            holder.mEmoticon.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        }

        // Filled lazily on the first bind. The max becomes mItemHeight times the ratio (24dp
        // becomes 48dp) and the min equals mItemHeight, and later calls keep these first values.
        mItemHeightMax = mItemHeightMax == 0 ? (int) (mItemHeight * mItemHeightMaxRatio) : mItemHeightMax;
        mItemHeightMin = mItemHeightMin == 0 ? mItemHeight : mItemHeightMin;

        // Row height is the grid's parent height minus 22dp, split in four. For example, 800px at
        // density 2 gives (800 - 44) / 4 = 189px.
        int measuredHeight = ((View) parent.getParent()).getMeasuredHeight();
        measuredHeight -= DensityUtils.dip2px(getContext(), 22);
        measuredHeight = measuredHeight / 4;

        holder.mRoot.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight));
    }

    public static class ViewHolder {
        ImageView mEmoticon;
        LinearLayout mRoot;
    }
}
