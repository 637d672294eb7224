/*
 * Inflates the chat layout and binds it with ButterKnife, so that tapping the iv_ysn view starts
 * ChatActivity. The onResume, onDestroyView and onHiddenChanged overrides only call the base
 * Fragment methods.
 */
package com.elneza.lovers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elneza.lovers.R;
import com.elneza.lovers.activity.ChatActivity;

/**
 * Chat screen fragment. ChatFragment_ViewBinding sends clicks on iv_ysn and camera to onClick,
 * which opens ChatActivity for iv_ysn and leaves camera unhandled.
 */
public class ChatFragment extends Fragment implements View.OnClickListener {

    /**
     * Arguments are an empty Bundle set before the fragment is attached, so every instance created
     * here starts the same way.
     */
    public static ChatFragment newInstance() {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Builds ChatFragment_ViewBinding, which attaches the click listeners. The returned
        // Unbinder is not kept.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_ysn:
                // Uses the hosting activity as the Intent's context, with an explicit target
                // class.
                startActivity(new Intent(getActivity(), ChatActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
