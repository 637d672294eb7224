/*
 * Lists three account rows whose bound state comes from the isPhone, isWx and isQq flags of an
 * AccountBindEntity. Each row's button is styled by that state, and taps become BindCallBack
 * calls. Position is the only key: 0 is the phone row, 1 the account reported as "weixin", 2 the
 * one reported as "qq". Unbinding a non-phone account first clears its flag in the shared entity,
 * and is refused with a toast when no other flag would stay set. The adapter never calls notify
 * itself, so button styles change only when the owner rebinds the rows.
 */
package com.elneza.lovers.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneza.lovers.R;
import com.elneza.lovers.network.entity.AccountBindEntity;
import com.elneza.lovers.utils.ToastUtil;

public class AccountManagerAdapter extends RecyclerView.Adapter<AccountManagerAdapter.AccountItemHolder> {
    /**
     * Indexed by position, so the order must match the position checks in onBindViewHolder and
     * updateBindButton.
     */
    private String[] labels = new String[]{"手机号", "微信账号", "QQ账号"};
    private Context context;
    private AccountBindEntity bindEntity;
    /**
     * May stay null; every use checks it first.
     */
    private BindCallBack callBack;

    public AccountManagerAdapter(Context context, AccountBindEntity bindEntity) {
        this.bindEntity = bindEntity;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Rows appear only when the entity's bus code is exactly "0"; any other code, such as "1",
        // gives an empty list.
        if (!"0".equals(bindEntity.getBusCode())) {
            return 0;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountItemHolder holder, final int position) {
        // getItemCount caps rows at three, so position is 0 to 2 here.
        holder.mName.setText(labels[position]);
        boolean isBind = false;
        if (bindEntity != null) {
            if (position == 0) {
                isBind = bindEntity.isPhone();
            } else if (position == 1) {
                isBind = bindEntity.isWx();
            } else if (position == 2) {
                isBind = bindEntity.isQq();
            }
        }
        updateBindButton(position, isBind, holder.mBind);

        // The listener uses the state captured at this bind, not the entity's current flags.
        final boolean finalIsBind = isBind;
        holder.mBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound phone row only reports a change request, while other bound rows go
                // through the unbind check below.
                if (finalIsBind) {
                    if (position == 0) {
                        if (callBack != null) {
                            callBack.onPhoneBindChanged(false);
                        }
                    }
                    if (position == 1) {
                        // The flag is cleared before the check, so the check asks whether another
                        // account stays bound. With phone false, wx true and qq false, clearing wx
                        // leaves all three false, so the toast shows and wx is set back to true.
                        bindEntity.setWx(false);
                        if (bindEntity.isPhone() || bindEntity.isWx() || bindEntity.isQq()) {
                            if (callBack != null) {
                                callBack.onAccountBindChanged(false, "weixin");
                            }
                        } else {
                            ToastUtil.showToast("绑定账号唯一时不可解绑");
                            bindEntity.setWx(true);
                        }
                    }
                    if (position == 2) {
                        // Same check as the wx row, applied to the qq flag.
                        bindEntity.setQq(false);
                        if (bindEntity.isPhone() || bindEntity.isWx() || bindEntity.isQq()) {
                            if (callBack != null) {
                                callBack.onAccountBindChanged(false, "qq");
                            }
                        } else {
                            ToastUtil.showToast("绑定账号唯一时不可解绑");
                            bindEntity.setQq(true);
                        }
                    }
                } else {
                    // Unbound rows ask the callback to bind, and the phone row goes through
                    // onPhoneBindChanged(true).
                    if (position == 0) {
                        if (callBack != null) {
                            callBack.onPhoneBindChanged(true);
                        }
                    } else if (position == 1) {
                        if (callBack != null) {
                            callBack.onAccountBindChanged(true, "weixin");
                        }
                    } else if (position == 2) {
                        if (callBack != null) {
                            callBack.onAccountBindChanged(true, "qq");
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public AccountItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_manager, parent, false);
        return new AccountItemHolder(view);
    }

    /**
     * Fields are filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    class AccountItemHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mBind;

        public AccountItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A bound phone row reads account_change and other bound rows read account_unbind, both on the
     * unbind background with title-colored text. Unbound rows read account_bind on bind_bg with
     * white text.
     */
    private void updateBindButton(int position, boolean isBind, TextView bindTv) {
        if (isBind) {
            if (position == 0) {
                bindTv.setText(context.getString(R.string.account_change));
            } else {
                bindTv.setText(context.getString(R.string.account_unbind));
            }
            bindTv.setBackground(context.getResources().getDrawable(R.drawable.unbind_button));
            bindTv.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            bindTv.setText(context.getString(R.string.account_bind));
            bindTv.setBackground(context.getResources().getDrawable(R.drawable.bind_bg));
            bindTv.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public void setBindCallBack(BindCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * isBind true asks for a bind and false for an unbind; this adapter passes "weixin" or "qq" as
     * accountType.
     */
    public interface BindCallBack {
        void onPhoneBindChanged(boolean isBind);

        void onAccountBindChanged(boolean isBind, String accountType);
    }

}
