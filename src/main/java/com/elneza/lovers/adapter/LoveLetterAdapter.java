/*
 * Lists love letters in two row styles and groups consecutive letters under a day-and-month
 * header. Unread letters show as an envelope; read ones show sender sex, recipient, title, mind
 * image and time. getItemViewType picks the style from readType, createItemHolder builds the
 * matching holder, and each holder's bindData reads the adapter's items list to compare its row
 * with the one above. In both holders the first row always shows a header and hides the divider. A
 * later row shows a header only when its formatDate key differs from the previous item's.
 */
package com.elneza.lovers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneza.lovers.R;
import com.elneza.lovers.activity.LoveLetterListActivity;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.base.adapter.IViewHolder;
import com.elneza.lovers.base.adapter.ViewHolderImpl;
import com.elneza.lovers.network.entity.LoveLetterBean;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.utils.image.GlideEngine;
import com.elneza.lovers.widget.EnvelopView;

public class LoveLetterAdapter extends BaseListAdapter<LoveLetterBean> {
    @Override
    protected IViewHolder<LoveLetterBean> createItemHolder(int viewType) {
        // getItemViewType only ever returns 0 or 1, so these two branches cover every type it
        // reports.
        if (viewType == 0) {
            return new LetterNotReadViewHolder();
        } else if (viewType == 1) {
            return new LetterReadViewHolder();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // readType 0 selects the unread layout. Any other value, not just 1, selects the read
        // layout.
        if (items.get(position).getReadType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Rows with readType 0 use this holder, which draws the letter as an envelope.
     */
    public class LetterNotReadViewHolder extends ViewHolderImpl<LoveLetterBean> {
        View mHeadView;
        View mDividerOne;
        EnvelopView mEnvelopView;
        TextView mDayTv;
        TextView mMonthTv;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_love_letter_not_read;
        }

        @Override
        public void bindData(LoveLetterBean letterBean, final int position) {
            // The first row has no row above to compare with, so it always starts a group.
            if (position == 0) {
                mDividerOne.setVisibility(View.GONE);
                mHeadView.setVisibility(View.VISIBLE);

                // Day and month are padded to two digits by hand. A day of 7 shows as 07 and a
                // month of 3 as 03 with the month suffix, while 12 stays 12.
                if (DateUtils.getDayOfMonth(letterBean.getCreateTime()) < 10) {
                    mDayTv.setText(String.format("0%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                } else {
                    mDayTv.setText(String.format("%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                }
                if (DateUtils.getMonth(letterBean.getCreateTime()) < 10) {
                    mMonthTv.setText(String.format("0%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                } else {
                    mMonthTv.setText(String.format("%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                }
            } else {
                // Here position is at least 1, so position - 1 is a valid index. An equal date key
                // means the same group, so no header is shown. The divider shows on every later row.
                mDividerOne.setVisibility(View.VISIBLE);
                LoveLetterBean beforeLetterBean = items.get(position - 1);
                if (DateUtils.formatDate(letterBean.getCreateTime()).equals(DateUtils.formatDate(beforeLetterBean.getCreateTime()))) {
                    mHeadView.setVisibility(View.GONE);
                } else {
                    mHeadView.setVisibility(View.VISIBLE);
                    if (DateUtils.getDayOfMonth(letterBean.getCreateTime()) < 10) {
                        mDayTv.setText(String.format("0%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                    } else {
                        mDayTv.setText(String.format("%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                    }
                    if (DateUtils.getMonth(letterBean.getCreateTime()) < 10) {
                        mMonthTv.setText(String.format("0%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                    } else {
                        mMonthTv.setText(String.format("%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                    }
                }
            }
            // The envelope shows the recipient and the letter's mind image.
            mEnvelopView.setReceiver(letterBean.getRecipient());
            mEnvelopView.setMindResource(letterBean.getMind().getImg());
            // The envelope's own click interface opens the letter at this bound position.
            // getContext() is cast to LoveLetterListActivity, so this holder works only inside
            // that activity.
            mEnvelopView.setOnClickListener(new EnvelopView.OnClickListener() {
                @Override
                public void onClick() {
                    ((LoveLetterListActivity) getContext()).openDetail(position);
                }
            });
        }
    }

    public class LetterReadViewHolder extends ViewHolderImpl<LoveLetterBean> {
        View mHeadView;
        View mDividerOne;
        ImageView mSexImg;
        TextView mLetterNameTv;
        TextView mLetterContentTv;
        ImageView mLetterMindImg;
        TextView mLetterTimeTv;
        TextView mDayTv;
        TextView mMonthTv;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_love_letter_read;
        }

        @Override
        public void bindData(LoveLetterBean letterBean, int position) {

            // Same header rule as the unread holder: the first row shows day and month and hides
            // the divider.
            if (position == 0) {
                mDividerOne.setVisibility(View.GONE);
                mHeadView.setVisibility(View.VISIBLE);

                if (DateUtils.getDayOfMonth(letterBean.getCreateTime()) < 10) {
                    mDayTv.setText(String.format("0%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                } else {
                    mDayTv.setText(String.format("%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                }
                if (DateUtils.getMonth(letterBean.getCreateTime()) < 10) {
                    mMonthTv.setText(String.format("0%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                } else {
                    mMonthTv.setText(String.format("%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                }
            } else {
                mDividerOne.setVisibility(View.VISIBLE);
                // position is at least 1 here, so position - 1 is a valid index. Matching
                // formatDate keys hide the header, so letters in one group share a single header.
                LoveLetterBean beforeLetterBean = items.get(position - 1);
                if (DateUtils.formatDate(letterBean.getCreateTime()).equals(DateUtils.formatDate(beforeLetterBean.getCreateTime()))) {
                    mHeadView.setVisibility(View.GONE);
                } else {
                    mHeadView.setVisibility(View.VISIBLE);
                    if (DateUtils.getDayOfMonth(letterBean.getCreateTime()) < 10) {
                        mDayTv.setText(String.format("0%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                    } else {
                        mDayTv.setText(String.format("%d", DateUtils.getDayOfMonth(letterBean.getCreateTime())));
                    }
                    if (DateUtils.getMonth(letterBean.getCreateTime()) < 10) {
                        mMonthTv.setText(String.format("0%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                    } else {
                        mMonthTv.setText(String.format("%d月", DateUtils.getMonth(letterBean.getCreateTime())));
                    }
                }
            }

            // "F" gives the girl icon and "M" the boy icon. Any other value sets nothing, so a
            // recycled view keeps whatever icon it had before.
            if ("F".equals(letterBean.getMem().getSex())) {
                mSexImg.setBackgroundResource(R.drawable.icon_girl);
            } else if ("M".equals(letterBean.getMem().getSex())) {
                mSexImg.setBackgroundResource(R.drawable.icon_boy);
            }

            mLetterNameTv.setText(letterBean.getRecipient());
            mLetterContentTv.setText(letterBean.getTitle());
            // The time text comes from Utils.formatTime, separately from the header's day and
            // month.
            mLetterTimeTv.setText(Utils.formatTime(letterBean.getCreateTime()));
            // The mind image loads through GlideEngine's shared instance.
            GlideEngine.getInstance().loadNetworkImage(getContext(), letterBean.getMind().getImg(), mLetterMindImg);
        }
    }
}
