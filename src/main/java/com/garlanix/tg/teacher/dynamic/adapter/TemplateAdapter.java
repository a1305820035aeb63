/*
 * Lists QuickBean text templates in item_template, in a mode chosen by setType. In mode 0, the
 * image area and the edit button are hidden. There, a row tap reports the position, then clicks
 * whichever choose icon is visible. Any other mode shows those views, drops the row listener and
 * wires the edit and both choose icons. In that mode, check state lives in a map from adapter
 * position to flag. addItems and clear keep the map aligned with the items. setType and setChoose
 * reset or fill it, then rebind all rows.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.view.View;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.dynamic.bean.QuickBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TemplateAdapter extends BaseAdapter<QuickBean> {
    private ITemplateListener listener;
    private int mType;
    /**
     * Keyed by adapter position. A non-zero-mode bind reads the entry for every bound row, so each
     * current position needs a key.
     */
    private Map<Integer, Boolean> mMap = new LinkedHashMap<>();

    public TemplateAdapter() {
        // Starts with no items; rows arrive through addItems, which also seeds the map.
        super(R.layout.item_template, null);
    }

    /**
     * Edit and row-tap callbacks carry the adapter position; choose callbacks come after the map
     * has been updated.
     */
    public interface ITemplateListener {

        void onEdit(int position);

        void onChoose();

        void onNoChoose();

        void onClick(int position);

    }

    public void setListener(ITemplateListener listener) {
        this.listener = listener;
    }

    @Override
    public void addItems(List<QuickBean> strings) {
        for (int i = 0; i < strings.size(); i++) {
            // Keys start at the current item count, before super appends. For example, with 3
            // items and 2 new ones, keys 3 and 4 are set to false.
            mMap.put(getItems().size() + i, false);
        }
        super.addItems(strings);
    }

    @Override
    public void clear() {
        // Cleared together with the items, so that keys start again at 0 for the next data.
        mMap.clear();
        super.clear();
    }

    public Map<Integer, Boolean> getMap() {
        return mMap;
    }

    public void setType(int type) {
        // Switching mode clears every check before the rebind.
        this.mType = type;
        for (int i = 0; i < getItems().size(); i++) {
            mMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setChoose(boolean isChoose) {
        // Checks or unchecks every current position, then rebinds.
        if(isChoose){
            for (int i = 0; i < getItems().size(); i++) {
                mMap.put(i, true);
            }
        }else{
            for (int i = 0; i < getItems().size(); i++) {
                mMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public int getType() {
        return mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickBean item) {
        if (mType == 0) {
            helper.setVisible(R.id.fl_image, false)
                    .setVisible(R.id.tv_edit, false);
            helper.setText(R.id.tv_content, item.getContent());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(helper.getAdapterPosition());
                        // The row tap reuses the icon handlers. A programmatic click goes to
                        // whichever icon is visible, so that icon's own click listener runs if one
                        // is attached.
                        if (helper.getView(R.id.iv_choose).getVisibility() == View.VISIBLE) {
                            helper.getView(R.id.iv_choose).performClick();
                        } else if (helper.getView(R.id.iv_no_choose).getVisibility() == View.VISIBLE) {
                            helper.getView(R.id.iv_no_choose).performClick();
                        }
                    }
                }
            });
        } else {
            helper.setVisible(R.id.fl_image, true)
                    .setVisible(R.id.tv_edit, true);
            // Removes any row listener left from a mode-0 bind of this reused holder.
            helper.itemView.setOnClickListener(null);
            helper.setText(R.id.tv_content, item.getContent());
            helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEdit(helper.getAdapterPosition());
                    }
                }
            });
            helper.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        helper.getView(R.id.iv_choose).setVisibility(View.GONE);
                        helper.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
                        // The position is read at tap time, so the entry matches the row's current
                        // place.
                        mMap.put(helper.getAdapterPosition(), false);
                        listener.onNoChoose();
                    }
                }
            });
            helper.getView(R.id.iv_no_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_no_choose).setVisibility(View.GONE);
                        mMap.put(helper.getAdapterPosition(), true);
                        listener.onChoose();
                    }
                }
            });
            // The lookup is unboxed into a boolean. addItems, setType and setChoose each write an
            // entry for every current position.
            if (mMap.get(helper.getAdapterPosition())) {
                helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_no_choose).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_choose).setVisibility(View.GONE);
                helper.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
            }
        }
    }
}
