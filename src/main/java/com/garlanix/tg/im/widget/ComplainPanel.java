/*
 * Complaint screen with a single choice. An inner adapter holds the reason texts and the one
 * selected text. Tapping a row records it, redraws the list so only that row shows its radio mark,
 * and enables the confirm button. Confirm hands the selected text to the registered listener. The
 * title bar's back action finishes the hosting Activity.
 */
package com.garlanix.tg.im.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.im.R;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉界面
 */
public class ComplainPanel extends LinearLayout {

    private PageTitleBar titleBar;
    private TextView confirmButton;
    private RecyclerView complainList;
    private ComplainAdapter adapter;
    /**
     * Optional. When it is null, tapping confirm has no effect.
     */
    private OnComplainConfirmListener confirmListener;

    public ComplainPanel(Context context) {
        super(context);

        initViews();
    }

    public ComplainPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ComplainPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Every constructor calls this, so panels built from XML and from code get the same setup. The
     * layout is inflated into this view itself, which is why the findViewById calls that follow
     * succeed.
     */
    private void initViews(){
        LinearLayout.inflate(getContext(), R.layout.im_complain_panel, this);

        titleBar = findViewById(R.id.complain_page_title);
        confirmButton = findViewById(R.id.tv_complain_confirm);
        complainList = findViewById(R.id.complain_list);
        complainList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new ComplainAdapter();
        complainList.setAdapter(adapter);

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null){
                    // Passes null if no row has been tapped yet.
                    confirmListener.onComplainConfirm(adapter.getSelectedItem());
                }
            }
        });

        titleBar.setTitle("选择投诉原因", PageTitleBar.POSITION.CENTER);
        titleBar.setLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the panel sits directly in an Activity context; in any other
                // context, the back tap does nothing.
                if (getContext() instanceof Activity){
                    ((Activity)getContext()).finish();
                }
            }
        });
        // INVISIBLE hides the right-hand group but still reserves its space in the title bar.
        titleBar.getRightGroup().setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces any current items with three built-in reasons. It leaves the stored selection
     * untouched.
     */
    public void loadDefaultComplaints(){
        List<String> defaultList = new ArrayList<>();
        defaultList.add("发布色情、淫秽、低俗等不适内容");
        defaultList.add("发布辱骂、中伤、诽谤他人的内容");
        defaultList.add("发布垃圾广告信息");
        setComplaints(defaultList);
    }

    /**
     * The adapter copies the elements into its own list, so later changes to the caller's list do
     * not show. A null list throws.
     */
    public void setComplaints(List<String> complaints){
        adapter.setItems(complaints);
    }

    public void setOnComplainConfirmListener(OnComplainConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private class ComplainAdapter extends RecyclerView.Adapter<ViewHolder>{

        private List<String> items;
        /**
         * The selection is kept as text, not as a position. Example: items "A", "B", "A" with "A"
         * selected show the radio on rows 0 and 2. The selection also survives setItems as long as
         * the same text is present.
         */
        private String selectedItem;

        public ComplainAdapter(){
            items = new ArrayList<>();
        }

        public String getSelectedItem(){
            return selectedItem;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final String item = items.get(position);
            holder.text.setText(item);
            // Each bind attaches a new listener that captures this position's text, so a recycled
            // holder never reports its old row.
            holder.row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = item;
                    // A full refresh is needed because the row that was selected before must hide
                    // its radio, and that row is not the one tapped.
                    notifyDataSetChanged();
                    confirmButton.setEnabled(true);
                }
            });
            // INVISIBLE rather than GONE keeps every row's layout the same whether it is selected
            // or not.
            holder.radio.setVisibility(item.equals(selectedItem) ? VISIBLE : INVISIBLE);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.im_item_complain, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the text, radio and clickable row views once per inflated item, so binding avoids
     * repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView text;
        ImageView radio;
        View row;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_complain);
            radio = itemView.findViewById(R.id.iv_complain_radio);
            row = itemView.findViewById(R.id.rl_complain);
        }
    }

    public interface OnComplainConfirmListener{
        void onComplainConfirm(String complain);
    }
}
