/*
 * Lists contacts as rows that show a name and a phone number. Tapping a row opens the phone's
 * dialer with that number and then tells the optional listener which position was tapped.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.task.bean.PhoneBean;

import java.util.List;

public class RvPhonePersonAdapter extends RecyclerView.Adapter<RvPhonePersonAdapter.ViewHolder> {
    private Context context;
    private List<PhoneBean> phoneBeans;

    public RvPhonePersonAdapter(List<PhoneBean> phoneBeans, Context context) {
        this.phoneBeans = phoneBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called to read it.
        return phoneBeans == null ? 0 : phoneBeans.size();
    }

    /**
     * Optional; when it is null, a tap only opens the dialer.
     */
    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PhoneBean phoneBean = phoneBeans.get(position);
        // Name and number are joined by three spaces, so a name X with number 123 displays as X
        // followed by three spaces and 123.
        holder.tvPhone.setText(phoneBean.getName() + "   " + phoneBean.getPhone());
        holder.relPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills the number into the dialer; the user still has to place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);// 用于打开手机自带的拨打电话的界面
                intent.setData(Uri.parse("tel:" + phoneBean.getPhone()));
                context.startActivity(intent);
                // Runs after the dialer is started and reports the position captured when this row
                // was bound.
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_phone_person_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.rel_phone)
        RelativeLayout relPhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
