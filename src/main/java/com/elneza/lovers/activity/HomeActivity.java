/*
 * Switches the main screen between three fragments picked by tab views. onCreate wires the tabs,
 * takes back any fragments the fragment manager restored under the tags "tab0" to "tab2", and then
 * shows tab 0. showTab builds one transaction that hides every other known fragment and then
 * either adds the chosen one or shows it again. It also records the chosen index in current.
 */
package com.elneza.lovers.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elneza.lovers.R;
import com.elneza.lovers.fragment.ChatFragment;
import com.elneza.lovers.fragment.HomeFragment;
import com.elneza.lovers.fragment.UserCenterFragment;

/**
 * Hosts the home, chat and user centre fragments under three tabs. A fragment is added the first
 * time its tab is chosen and later only hidden and shown, so each gets onHiddenChanged.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Slot order matches tabs: 0 home, 1 chat, 2 user centre. A null slot means that tab's
     * fragment was never added.
     */
    private final Fragment[] fragments = new Fragment[3];
    private View[] tabs;
    /**
     * -1 means nothing is shown yet, so the first showTab call from onCreate always goes through.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_chat), findViewById(R.id.tab_user)};
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(this);
            // After a restore the manager already holds the fragments it had added.
            fragments[i] = manager.findFragmentByTag("tab" + i);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // The loop compares view identity, so only the three tab views switch anything.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // A tap on the tab that is already selected builds no transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Tabs that were never opened stay null and need no hide.
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? HomeFragment.newInstance()
                    : index == 1 ? ChatFragment.newInstance() : UserCenterFragment.newInstance();
            // This tag is the one onCreate looks up after a restore, so the two must stay the
            // same.
            transaction.add(R.id.home_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commit runs the transaction later on the main thread, so the fragments are not yet
        // attached when this returns.
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            // Marks only the chosen tab view selected and clears the others.
            tabs[i].setSelected(i == index);
        }
        current = index;
    }
}
