/*
 * Backs a ListView of contact rows and lets a sidebar index jump to a letter. getView reuses row
 * views through the ViewHolder kept in each view's tag. It fills the name, the grade and a
 * circular avatar, then calls setLetter, which decides whether the row shows a letter header by
 * comparing its first letter with the row above. In search mode every header is hidden. The
 * SectionIndexer methods map a letter to its first matching row by a linear scan.
 */
package com.garlanix.tg.teacher.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.common.uikit.adapter.SingleTypeAdapter;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.contact.model.ContactListBean;
import com.garlanix.tg.teacher.utils.StringUtils;

public class ContactListAdapter extends SingleTypeAdapter<ContactListBean> implements SectionIndexer {

    private Context mContext;

    /**
     * When true the adapter serves search results and every row hides its letter header.
     */
    private boolean isSearch;

    public ContactListAdapter(Context context, boolean isSearch) {
        super(context);
        mContext = context;
        this.isSearch = isSearch;
    }

    /**
     * A row shows its letter header only when it starts a new run: row 0 always shows it, and
     * later rows show it only if their first letter differs from the row above. With letters A, A,
     * B the rows show A, nothing, B, so the list must arrive grouped by letter for each letter to
     * head a single block.
     */
    private void setLetter(ContactListBean item, TextView tvLetter, int position, boolean isSearch) {
        if (!isSearch) {
            if (position == 0) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(StringUtils.getFirstChar(item.getFirstChart()));
            } else {
                String firstChar = StringUtils.getFirstChar(getItem(position).getFirstChart());
                String lastChar = StringUtils.getFirstChar(getItem(position - 1).getFirstChart());

                if (firstChar.equals(lastChar)) {
                    tvLetter.setVisibility(View.GONE);
                } else {
                    tvLetter.setVisibility(View.VISIBLE);
                    tvLetter.setText(firstChar);
                }
            }
        }else {

            tvLetter.setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        // No section objects are offered; jumping works through getPositionForSection.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // A section of '#' is looked up as '~', so the '#' entry jumps to the rows whose first
        // letter is '~'.
        if (section == '#') {
            section = '~';
        }
        // Returns the first row whose first letter equals the section; when none matches, position
        // 0 is returned.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = StringUtils.getFirstChar(getItem(i).getFirstChart()).charAt(0);
            if (section == firstChar) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Uses the raw first character of getFirstChart, without StringUtils.getFirstChar, and
        // returns its char code as the section.
        char sortKey = getItem(position).getFirstChart().charAt(0);
        return sortKey;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a row is first inflated.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.contact_list_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ContactListBean item = getItem(position);

        String logo = item.getLogo();

        holder.tvContactName.setText(item.getName());

        holder.tvContactGrade.setText(item.getGrade());

        // Glide shows the default round avatar while loading and when the logo fails. The circle
        // transform is optional, so resources it cannot handle still load untransformed.
        Glide.with(mContext).load(logo).apply(new RequestOptions().optionalTransform(new GlideCircleTransform(mContext)))
                .placeholder(R.mipmap.ic_default_round_avatar).error(R.mipmap.ic_default_round_avatar).into(holder.imgContactHeader);

        // Runs on every bind because a recycled row may still carry the header state of another
        // position.
        setLetter(item, holder.tvLetter, position, isSearch);

        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through
     * ContactListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {

        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.img_contact_header)
        ImageView imgContactHeader;
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_contact_grade)
        TextView tvContactGrade;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
