/*
 * Lets a teacher split a list of students into three evaluation groups and attach one comment to
 * each group, then returns the result to the calling screen. The incoming student list, any
 * earlier ranks and the saved per-group toggles come in through the launch Intent in
 * initEventAndData. The adapter reports selection changes that keep three group counters up to
 * date. Tapping a group icon fetches a random template through the presenter or reopens the saved
 * text in a dialog. Confirm packs each non-empty group into a RankBean list for setResult.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.adapter.DailyCommentAdapter;
import com.garlanix.tg.teacher.dynamic.bean.PublicServerBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.bean.ToggleBean;
import com.garlanix.tg.teacher.dynamic.contract.DailyCommentContract;
import com.garlanix.tg.teacher.dynamic.dialog.DailyCommentDialog;
import com.garlanix.tg.teacher.dynamic.presenter.DailyCommentPresenter;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.utils.IntentUtil;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 每日评价
 */
public class DailyCommentActivity extends MVPActivity<DailyCommentPresenter> implements DailyCommentContract.View {


    @BindView(R.id.iv_no_choose)
    ImageView ivNoChoose;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;

    @BindView(R.id.tv_you_num)
    TextView tvYouNum;
    @BindView(R.id.tv_lang_num)
    TextView tvLangNum;
    @BindView(R.id.tv_yi_num)
    TextView tvYiNum;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds a Map from list position to selected flag; every counting loop here reads positions
     * from it and looks them up in mRightList, so both must describe the same list.
     */
    private DailyCommentAdapter mAdapter;
    /**
     * Ranks passed in by the caller; read only at start-up, to set a group's flag to 1 when its
     * earlier content is non-empty.
     */
    private List<PublicServerBean.RankBean> mRankList;
    /**
     * Student entries shown by the adapter; getCommentType picks the group: 0 counts as Liang, 1
     * as You, 2 as Yi.
     */
    private List<RightBean> mRightList;
    private String mSubjectTypeCode;
    private DailyCommentDialog mDailyCommentDialog;
    /**
     * Saved comment texts for levels 1, 2 and 3, used by the Yi, Liang and You groups in that
     * order.
     */
    private String mCommentStr1;
    private String mCommentStr2;
    private String mCommentStr3;
    /**
     * Per-level flags, starting at 1; on confirm a flag of 0 sends an empty rank content even when
     * text was saved.
     */
    private int mFlag1 = 1;
    private int mFlag2 = 1;
    private int mFlag3 = 1;
    @BindView(R.id.ll_you)
    LinearLayout llYou;
    @BindView(R.id.ll_liang)
    LinearLayout llLiang;
    @BindView(R.id.ll_yi)
    LinearLayout llYi;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_you)
    ImageView ivYou;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    @BindView(R.id.iv_yi)
    ImageView ivYi;
    /**
     * Number of currently selected students in each group, shown as the "人" labels; a group icon
     * only opens its dialog while its count is non-zero.
     */
    private int mYouNum;
    private int mLiangNum;
    private int mYiNum;
    private boolean isFirst;
        //评价等级 1-一般，2-良好，3-优秀
    private int mLevel1 = 1;
    private int mLevel2 = 2;
    private int mLevel3 = 3;
    /**
     * Index 0, 1 and 2 carry the saved content, flag and tag for levels 1, 2 and 3; the tag is set
     * when the dialog saves and gates whether confirm sends the text.
     */
    private List<ToggleBean> mToggleList;
    @BindView(R.id.fl_image)
    FrameLayout flImage;

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_comment;
    }

    /**
     * The first argument goes to the unselected select-all icon and the second to the selected
     * one, so callers pass VISIBLE/GONE pairs to show exactly one of them.
     */
    private void choose(int visible, int gone) {
        ivNoChoose.setVisibility(visible);
        ivChoose.setVisibility(gone);
    }

    /**
     * Rebuilds all three counters from zero using every selected key in the adapter's map, then refreshes
     * the labels.
     */
    private void jude() {
        mYiNum = 0;
        mLiangNum = 0;
        mYouNum = 0;
        // Entries whose value is false are skipped, so only selected positions count; for example,
        // selected types 0, 0 and 1 give Liang 2, You 1 and Yi 0.
        for (Map.Entry<Integer, Boolean> entry : mAdapter.getMap().entrySet()) {
            if (!entry.getValue()) {
                continue;
            }
            switch (mRightList.get(entry.getKey()).getCommentType()) {
                case 0:
                    mLiangNum++;
                    break;
                case 1:
                    mYouNum++;
                    break;
                case 2:
                    mYiNum++;
                    break;
            }
        }

        tvYouNum.setText(mYouNum + "人");
        tvLangNum.setText(mLiangNum + "人");
        tvYiNum.setText(mYiNum + "人");
    }

    /**
     * The dialog gets the level, the starting text, the subject code and the level's current flag;
     * its onClick callback writes the result back into the matching level's fields.
     */
    private void showCommentDialog(int level, String content, int flag) {
        mDailyCommentDialog = new DailyCommentDialog(this, level, content, mSubjectTypeCode, flag);
        mDailyCommentDialog.setListener(new DailyCommentDialog.ICommentListener() {
            @Override
            public void onDismiss(int tag) {

            }

            @Override
            public void onClick(int level, int flag,String content) {
                // The level is mapped to toggle indexes 0, 1 and 2; setting the tag here is what
                // later lets confirm send this level's text.
                switch (level) {
                    case 1:
                        mCommentStr1 = content;
                        mFlag1 = flag;
                        if (!ListUtils.isEmpty(mToggleList)) {
                            mToggleList.get(0).setTag(true);
                        }
                        break;
                    case 2:
                        mCommentStr2 = content;
                        mFlag2 = flag;
                        if (!ListUtils.isEmpty(mToggleList)) {
                            mToggleList.get(1).setTag(true);
                        }
                        break;
                    case 3:
                        mCommentStr3 = content;
                        mFlag3 = flag;
                        if (!ListUtils.isEmpty(mToggleList)) {
                            mToggleList.get(2).setTag(true);
                        }
                        break;

                }
                showToast("保存成功");
            }
        });
        mDailyCommentDialog.show();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @OnClick({R.id.iv_liang, R.id.iv_you, R.id.iv_yi, R.id.iv_choose, R.id.iv_no_choose, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_no_choose:
                // Select-all marks both the adapter and every RightBean as chosen, then recounts
                // from the adapter map instead of just adding, so counts stay exact.
                mAdapter.setChoose(true);
                for (RightBean item : mRightList) {
                    item.setChoose(true);
                }
                choose(View.GONE, View.VISIBLE);
                jude();
                break;
            case R.id.iv_choose:
                mAdapter.setChoose(false);
                for (RightBean item : mRightList) {
                    item.setChoose(false);
                }
                choose(View.VISIBLE, View.GONE);


                // Deselecting everything leaves no group selected, so the labels and counters are
                // reset directly to zero without a recount.
                tvYouNum.setText("0人");
                tvLangNum.setText("0人");
                tvYiNum.setText("0人");

               mYiNum = 0;
               mLiangNum = 0;
               mYouNum = 0;
                break;
            case R.id.iv_liang:
                // With no stored text, the presenter is asked for templates of level 2 with the
                // arguments 1 and 20, and the reply comes back in getLevelTemplateSuccess;
                // otherwise the saved text is reopened.
                if (mLiangNum != 0) {
                    if (TextUtils.isEmpty(mCommentStr2)) {
                        mPresenter.getLevelTemplate(2, mSubjectTypeCode, 1, 20);
                    } else {
                        switchShowDialog(2, null, mCommentStr2, null);
                    }

                } else {
                    showToast("良好学生数不可为0");
                }
                break;
            case R.id.iv_you:
                if (mYouNum != 0) {
                    if (TextUtils.isEmpty(mCommentStr3)) {
                        mPresenter.getLevelTemplate(3, mSubjectTypeCode, 1, 20);
                    } else {
                        switchShowDialog(3, null, null, mCommentStr3);
                    }
                } else {
                    showToast("优秀学生数不可为0");
                }

                break;
            case R.id.iv_yi:
                if (mYiNum != 0) {
                    if (TextUtils.isEmpty(mCommentStr1)) {
                        mPresenter.getLevelTemplate(1, mSubjectTypeCode, 1, 20);
                    } else {
                        switchShowDialog(1, mCommentStr1, null, null);
                    }
                } else {
                    showToast("一般学生数不可为0");

                }
                break;
            case R.id.tv_confirm:
                // With no student in any group the screen still returns RESULT_OK, but with an
                // empty Intent, so none of the three extras is set.
                if (this.mYouNum == 0 && mLiangNum == 0 && mYiNum == 0) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                    return;
                }

                List<PublicServerBean.RankBean> list = new ArrayList<>();

                // The You group becomes a rank of level 3 holding the child and school-student ids
                // of every selected student with comment type 1.
                if (mYouNum > 0) {
                    List<Integer> childIdList = new ArrayList<>();
                    List<Integer> schoolStudentIdList = new ArrayList<>();
                    for (Map.Entry<Integer, Boolean> entry : mAdapter.getMap().entrySet()) {
                        if (entry.getValue()) {
                            if (mRightList.get(entry.getKey()).getCommentType() == 1) {
                                childIdList.add(mRightList.get(entry.getKey()).getChildId());
                                schoolStudentIdList.add(mRightList.get(entry.getKey()).getSchoolStudentId());
                            }
                        }
                    }
                    PublicServerBean.RankBean rankBean = new PublicServerBean.RankBean();
                    rankBean.setRank(mLevel3);
                    // Text is sent only when the dialog saved this level (tag true) and its flag
                    // is not 0; in every other case the content is an empty string.
                    if (mToggleList.get(2).isTag()) {
                        rankBean.setRankContent(mFlag3 == 0 ? "" : mCommentStr3);
                    }else {
                        rankBean.setRankContent("");
                    }
                    rankBean.setChildIdList(childIdList);
                    rankBean.setSchoolStudentIdList(schoolStudentIdList);
                    list.add(rankBean);
                    // The current text and flag are copied into the toggle entry so a later launch
                    // that passes this list back can restore them.
                    mToggleList.get(2).setContent(mCommentStr3);
                    mToggleList.get(2).setFlag(mFlag3);
                }
                // The Liang group (comment type 0) is packed the same way as level 2, using toggle
                // index 1.
                if (mLiangNum > 0) {
                    List<Integer> childIdList = new ArrayList<>();
                    List<Integer> schoolStudentIdList = new ArrayList<>();
                    for (Map.Entry<Integer, Boolean> entry : mAdapter.getMap().entrySet()) {
                        if (entry.getValue()) {
                            if (mRightList.get(entry.getKey()).getCommentType() == 0) {
                                childIdList.add(mRightList.get(entry.getKey()).getChildId());
                                schoolStudentIdList.add(mRightList.get(entry.getKey()).getSchoolStudentId());

                            }
                        }
                    }

                    PublicServerBean.RankBean rankBean = new PublicServerBean.RankBean();
                    rankBean.setRank(mLevel2);

                    if (mToggleList.get(1).isTag()) {
                        rankBean.setRankContent(mFlag2 == 0 ? "" : mCommentStr2);
                    }else {
                        rankBean.setRankContent("");
                    }

                    rankBean.setChildIdList(childIdList);
                    rankBean.setSchoolStudentIdList(schoolStudentIdList);
                    list.add(rankBean);
                    mToggleList.get(1).setContent(mCommentStr2);
                    mToggleList.get(1).setFlag(mFlag2);

                }
                // The Yi group (comment type 2) is packed the same way as level 1, using toggle
                // index 0; the list order is therefore level 3, 2, then 1.
                if (mYiNum > 0) {
                    List<Integer> childIdList = new ArrayList<>();
                    List<Integer> schoolStudentIdList = new ArrayList<>();
                    for (Map.Entry<Integer, Boolean> entry : mAdapter.getMap().entrySet()) {
                        if (entry.getValue()) {
                            if (mRightList.get(entry.getKey()).getCommentType() == 2) {
                                childIdList.add(mRightList.get(entry.getKey()).getChildId());
                                schoolStudentIdList.add(mRightList.get(entry.getKey()).getSchoolStudentId());

                            }
                        }
                    }
                    PublicServerBean.RankBean rankBean = new PublicServerBean.RankBean();
                    rankBean.setRank(mLevel1);
                    if (mToggleList.get(0).isTag()) {
                        rankBean.setRankContent(mFlag1 == 0 ? "" : mCommentStr1);
                    }else {
                        rankBean.setRankContent("");
                    }

                    rankBean.setChildIdList(childIdList);
                    rankBean.setSchoolStudentIdList(schoolStudentIdList);
                    list.add(rankBean);
                    mToggleList.get(0).setContent(mCommentStr1);
                    mToggleList.get(0).setFlag(mFlag1);

                }


                // The same keys are read in initEventAndData, so passing this result back into a
                // new launch restores the ranks, the student choices and the toggles.
                Intent intent = new Intent();
                intent.putExtra(IntentUtil.RANK_LIST, (Serializable) list);
                intent.putExtra("StudentList", (Serializable) mRightList);
                intent.putParcelableArrayListExtra("ToogleList", (ArrayList<? extends Parcelable>) mToggleList);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "智能评价");

        // The subject code is passed on to every template request and to each dialog.
        mSubjectTypeCode = getIntent().getStringExtra("subjectTypeCode");
        mRankList = (List<PublicServerBean.RankBean>) getIntent().getSerializableExtra(IntentUtil.RANK_LIST);

        mRightList = (List<RightBean>) getIntent().getSerializableExtra("StudentList");

        mToggleList = getIntent().getParcelableArrayListExtra("ToogleList");

        // Without a saved toggle list, three blank entries are made, so indexes 0 to 2 exist at
        // confirm; otherwise each entry restores its level's text and flag.
        if (ListUtils.isEmpty(mToggleList)) {
            mToggleList = new ArrayList<>();
            mToggleList.add(new ToggleBean());
            mToggleList.add(new ToggleBean());
            mToggleList.add(new ToggleBean());
        } else {
            for (int i = 0; i < mToggleList.size(); i++) {
                switch (i) {
                    case 0:
                        mCommentStr1 = mToggleList.get(i).getContent();
                        mFlag1 = mToggleList.get(i).getFlag();
                        break;
                    case 1:
                        mCommentStr2 = mToggleList.get(i).getContent();
                        mFlag2 = mToggleList.get(i).getFlag();
                        break;
                    case 2:
                        mCommentStr3 = mToggleList.get(i).getContent();
                        mFlag3 = mToggleList.get(i).getFlag();
                        break;

                }

            }
        }


        // A rank with non-empty content sets its level's flag back to 1, overriding a flag of 0
        // restored from the toggle list just above.
        if (!ListUtils.isEmpty(mRankList)) {

            for (PublicServerBean.RankBean item : mRankList) {

                switch (item.getRank()) {
                    case 1:
                        if (!TextUtils.isEmpty(item.getRankContent())) {
                            mFlag1 = 1;
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(item.getRankContent())) {
                            mFlag2 = 1;
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(item.getRankContent())) {
                            mFlag3 = 1;
                        }
                        break;

                }
            }
        }


        mAdapter = new DailyCommentAdapter(mRightList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // The three group callbacks recount with jude only when the given position is selected in
        // the adapter map.
        mAdapter.setListener(new DailyCommentAdapter.ICommentListener() {
            @Override
            public void onYou(int position) {
                if (mAdapter.getMap() != null) {
                    if (mAdapter.getMap().get(position)) {
                        jude();
                    }
                }
            }

            @Override
            public void onLiang(int position) {
                if (mAdapter.getMap() != null) {
                    if (mAdapter.getMap().get(position)) {
                        jude();
                    }
                }
            }

            @Override
            public void onYi(int position) {
                if (mAdapter.getMap() != null) {
                    if (mAdapter.getMap().get(position)) {
                        jude();
                    }
                }
            }

            // A single deselection hides the select-all state and removes one from the counter of
            // that student's group, so the counts move by one step instead of being rebuilt.
            @Override
            public void onNoChoose(int position) {
                choose(View.VISIBLE, View.GONE);


                switch (mRightList.get(position).getCommentType()) {
                    case 1:
                        mYouNum--;
                        tvYouNum.setText(mYouNum + "人");
                        break;
                    case 0:
                        mLiangNum--;
                        tvLangNum.setText(mLiangNum + "人");
                        break;
                    case 2:
                        mYiNum--;
                        tvYiNum.setText(mYiNum + "人");
                        break;
                }


            }

            @Override
            public void onChoose(int position) {
                // The scan stops at the first unselected entry and shows the unselected icon; the
                // selected icon is shown only when count reaches the map size, for example on the
                // third of three selected entries.
                int count = 0;
                for (Boolean value : mAdapter.getMap().values()) {
                    if (!value) {
                        choose(View.VISIBLE, View.GONE);
                        break;
                    } else {
                        count++;
                        if (count == mAdapter.getMap().size()) {
                            choose(View.GONE, View.VISIBLE);

                        }
                    }
                }

                switch (mRightList.get(position).getCommentType()) {
                    case 1:
                        mYouNum++;
                        tvYouNum.setText(mYouNum + "人");
                        break;
                    case 0:
                        mLiangNum++;
                        tvLangNum.setText(mLiangNum + "人");
                        break;
                    case 2:
                        mYiNum++;
                        tvYiNum.setText(mYiNum + "人");
                        break;
                }


            }
        });


        // Start-up counts come from each RightBean's own isChoose value rather than the adapter
        // map.
        int count = 0;
        for (RightBean item : mRightList) {
            if (item.isChoose()) {
                count++;

                switch (item.getCommentType()) {
                    case 0:
                        mLiangNum++;
                        break;
                    case 1:
                        mYouNum++;
                        break;
                    case 2:
                        mYiNum++;
                        break;
                }

            }

            // count can equal the list size only after every item is chosen, so select-all starts
            // checked only when all students arrive selected; an empty list never runs the check.
            if (count == mRightList.size()) {
                choose(View.GONE, View.VISIBLE);

            }
        }

        tvLangNum.setText(mLiangNum + "人");
        tvYouNum.setText(mYouNum + "人");
        tvYiNum.setText(mYiNum + "人");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a result with request code 20, the returned "Content" text replaces the text in the
        // dialog, if one is still showing.
        if (resultCode == RESULT_OK && requestCode == 20) {

            if (mDailyCommentDialog != null && mDailyCommentDialog.isShowing()) {
                mDailyCommentDialog.setText(data.getStringExtra("Content"));
            }
        }

    }

    /**
     * Only the content argument that matches the level is used; it is stored as that level's text
     * when the dialog opens, so the next tap on the icon reuses it instead of fetching a new
     * template.
     */
    private void switchShowDialog(int level, String content1, String content2, String content3) {
        switch (level) {
            case 1:
                showCommentDialog(1, content1, mFlag1);
                mCommentStr1 = content1;
                isFirst = true;
                break;
            case 2:
                showCommentDialog(2, content2, mFlag2);
                mCommentStr2 = content2;
                isFirst = true;
                break;
            case 3:
                showCommentDialog(3, content3, mFlag3);
                mCommentStr3 = content3;
                isFirst = true;
                break;
        }
    }


    @Override
    public void getLevelTemplateSuccess(boolean success, HttpPager<String> data, int tag, String msg) {
        if (success) {
            // An empty template page opens the dialog with the level's stored text, which is empty
            // here because the fetch only runs when none is saved.
            if (ListUtils.isEmpty(data.getList())) {
                switchShowDialog(tag, mCommentStr1, mCommentStr2, mCommentStr3);
            } else {
                List<String> list = data.getList();
                // One template is picked at random; with three templates, nextInt(3) gives an
                // index from 0 to 2, and that string is passed for all three levels so
                // switchShowDialog can use the one matching tag.
                int index = new Random().nextInt(list.size());
                String content = list.get(index);
                switchShowDialog(tag, content, content, content);
            }
        }


    }
}
