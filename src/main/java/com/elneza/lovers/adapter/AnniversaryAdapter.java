/*
 * Shows a list of AnniversaryInfo entries as one header row followed by one swipeable row per
 * entry, so the adapter has one more position than the list has items. Position 0 shows entry 0 in
 * the large header, and each later position p shows entry p-1, so the first entry appears twice.
 * Tapping either row type posts the entry as a sticky EventBus event and opens the detail screen.
 * A swiped row's delete menu only reports the entry index to OnItemDeleted and leaves list changes
 * and refresh to the listener.
 */
package com.elneza.lovers.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneza.lovers.R;
import com.elneza.lovers.activity.AnniversaryDetailedActivity;
import com.elneza.lovers.bean.AnniversaryBean;
import com.elneza.lovers.network.entity.AnniversaryInfo;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.ScrollItem.LeftScrollItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnniversaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AnniversaryInfo> items;
    private Context context;
    /**
     * Indexed by showType, so showType must be 0 or 1; a negative day count always uses label 0.
     */
    private String[] tagLabels;
    private OnItemDeleted deleteListener;

    public AnniversaryAdapter(Context context, List<AnniversaryInfo> items) {
        this.context = context;
        this.items = items;
        tagLabels = new String[]{"还有", "已经"};
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the header; for example, 3 entries give 4
        // rows.
        return items.size() != 0 ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 an entry row; onCreateViewHolder picks its layout by the
        // same codes.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // Only position 0 is a header, so items.get(position) below is the same entry as
            // items.get(0).
            headViewHolder.mHeadTitle.setText(items.get(0).getTitle());
            // A negative dayNum shows label 0 and its absolute value. For example, -5 shows label
            // 0 and "5", while 12 with showType 1 shows label 1 and "12".
            if (items.get(position).getDayNum() < 0) {
                headViewHolder.mHeadTag.setText(tagLabels[0]);
            } else {
                headViewHolder.mHeadTag.setText(tagLabels[items.get(0).getShowType()]);
            }
            // showType 0 gets the red background and any other value the blue one.
            if (items.get(0).getShowType() == 0) {
                headViewHolder.rootbg.setBackgroundResource(R.drawable.an_red_bg);
            } else {
                headViewHolder.rootbg.setBackgroundResource(R.drawable.an_blue_bg);
            }
            headViewHolder.mHeadNum.setText(((items.get(position).getDayNum() < 0) ? Math.abs(items.get(position).getDayNum()) : items.get(position).getDayNum()) + "");
            // The text is a prefix chosen by showType, then the formatted specificTime, two spaces
            // and the weekday. A non-zero dateType passes the formatted date through
            // Utils.getChineseDate first.
            String dayNumStr = items.get(position).getShowType() == 0 ? "目标日  " : "起始日  ";
            String timeStr = DateUtils.formatDate("" + items.get(position).getSpecificTime());
            dayNumStr += (items.get(position).getDateType() != 0 ? Utils.getChineseDate(timeStr) : timeStr) + "  " + DateUtils.getWeekText(DateUtils.toDate(items.get(position).getSpecificTime()));
            headViewHolder.mHeadDayNum.setText(dayNumStr);
            headViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AnniversaryDetailedActivity.class);
                    // The intent carries no extras; the chosen entry is posted to EventBus as a sticky event
                    // before the activity starts.
                    EventBus.getDefault().postSticky(new AnniversaryBean(AnniversaryBean.DETAILED, items.get(position)));
                    context.startActivity(intent);
                }
            });
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Row position maps to entry position - 1; canDel 0 locks the swipe, so the delete
            // menu cannot be reached.
            if (items.get(position - 1).getCanDel() == 0) {
                itemViewHolder.item.disableSwipe();
            } else {
                itemViewHolder.item.enableSwipe();
            }

            // The holder keeps only the LeftScrollItem, so the child views are looked up again on
            // each bind.
            TextView text = itemViewHolder.item.contentView.findViewById(R.id.title);
            text.setText(items.get(position - 1).getTitle());
            TextView mTagCount = itemViewHolder.item.contentView.findViewById(R.id.tag_count);
            if (items.get(position - 1).getDayNum() < 0) {
                mTagCount.setText(tagLabels[0]);
            } else {
                mTagCount.setText(tagLabels[items.get(position - 1).getShowType()]);
            }
            TextView numOfDay = itemViewHolder.item.contentView.findViewById(R.id.day_num);
            numOfDay.setText(((items.get(position - 1).getDayNum() < 0) ? Math.abs(items.get(position - 1).getDayNum()) : items.get(position - 1).getDayNum()) + "");
            ImageView status = itemViewHolder.item.contentView.findViewById(R.id.img);
            if (items.get(position - 1).getShowType() == 0) {
                status.setImageResource(R.drawable.jinianri_item_line);
            } else {
                status.setImageResource(R.drawable.jinianri_item_line2);
            }
            // The delete view lives in the menu layout shown after a swipe.
            View menu = itemViewHolder.item.menuView.findViewById(R.id.delete);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        // Passes the list index, not the adapter position; for example, row 3
                        // reports index 2.
                        deleteListener.onItemDeleted(position - 1);
                    }
                }
            });

            itemViewHolder.item.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AnniversaryDetailedActivity.class);
                    EventBus.getDefault().postSticky(new AnniversaryBean(AnniversaryBean.DETAILED, items.get(position - 1)));
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 falls through to the swipeable entry row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_anniversary_head, parent, false);
            return new HeadViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_anniversary, parent, false);
        ((LeftScrollItem) view.findViewById(R.id.frontview)).register();
        return new ItemViewHolder(view);
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView rootbg;
        TextView mHeadTitle;
        TextView mHeadTag;
        TextView mHeadNum;
        TextView mHeadDayNum;
        ViewGroup root;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        LeftScrollItem item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since item is null until then. Content and menu
            // layouts are set before addChildViews, once per holder, so onBindViewHolder only
            // looks up children of contentView and menuView.
            item.setContentLayout(R.layout.item_anniversary_content).setMenuLayout(R.layout.item_anniversary_menu).addChildViews();

        }
    }


    public void setDeleteListener(OnItemDeleted deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The position argument is an index into the items list, not an adapter position.
     */
    public interface OnItemDeleted {
        void onItemDeleted(int position);
    }

}
